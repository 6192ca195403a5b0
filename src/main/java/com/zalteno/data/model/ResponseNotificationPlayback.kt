/*
 * Gson model for a notification with subject, id and tags, whose starttime string is parsed on
 * demand into a time of day.
 */
package com.zalteno.data.model

import com.google.gson.annotations.SerializedName
import java.time.LocalTime
import java.time.format.DateTimeFormatter

data class ResponseNotificationPlayback(

    @field:SerializedName("subject")
    val subject: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("starttime")
    val starttime: String? = null,

    @field:SerializedName("tags")
    val tags: List<Tag>? = null
) {
    fun startLocalTime(): LocalTime {
        return try {
            LocalTime.parse(starttime, DateTimeFormatter.ofPattern("H:mm:ss"))
        } catch (e: Exception) {
            // Without withNano, this fallback keeps the current nanoseconds, so it lands just
            // after midnight.
            LocalTime.now().withHour(0).withMinute(0).withSecond(0)
        }
    }
}
