/*
 * Immutable snapshot of the range editor. By default it covers the four hours before construction.
 * isValid checks order and length, and request formats both ends to minutes in the pattern
 * parseRequest reads.
 */
package com.zalteno.ui.playback

import com.zalteno.data.model.AccountStat
import com.zalteno.data.model.RequestRecordingPlayback
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class PlaybackViewState(
    val selectState: SelectState? = null,
    val startTime: LocalDateTime = LocalDateTime.now().minusHours(4),
    val endTime: LocalDateTime = LocalDateTime.now(),
    var accountStat: AccountStat? = null
) {
    fun isValid(): Boolean {
        // Up to 4 hours, counted in whole minutes (seconds are dropped, as in request), so 4h01m is too long.
        return startTime.isBefore(endTime) && Duration.between(startTime, endTime).toMinutes() <= 4 * 60
    }

    /**
     * Seconds and nanoseconds are dropped, e.g. 10:15:42 becomes "10:15".
     */
    fun request(): RequestRecordingPlayback {
        val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val startTime = startTime.format(pattern)
        val endTime = endTime.format(pattern)
        return RequestRecordingPlayback(startTime, endTime)
    }
}
