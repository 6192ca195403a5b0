/*
 * Gson model for one playback segment; its start and end times arrive as strings and are parsed on
 * demand.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName
import java.time.LocalTime
import java.time.format.DateTimeFormatter

data class PlaybackItem(

    @field:SerializedName("endtime")
    val endtime: String? = null,

    @field:SerializedName("starttime")
    val starttime: String? = null,

    @SerializedName("url")
    val url: String? = null
) {
    fun startLocalTime(): LocalTime {
        return try {
            // Hours may be one or two digits, e.g. 9:05:30; null or malformed input is caught and
            // yields midnight.
            LocalTime.parse(starttime, DateTimeFormatter.ofPattern("H:mm:ss"))
        } catch (e: Exception) {
            // Midnight fallback.
            LocalTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0)
        }
    }
    fun endLocalTime(): LocalTime {
        return try {
            // A missing endtime likewise reads as midnight.
            LocalTime.parse(endtime, DateTimeFormatter.ofPattern("H:mm:ss"))
        } catch (e: Exception) {
            LocalTime.now().withHour(0).withMinute(0).withSecond(0).withNano(0)
        }
    }
}
