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
        // toHours truncates, so 4h59m counts as 4 and still passes.
        return startTime.isBefore(endTime) && Duration.between(startTime, endTime).toHours() <= 4
    }

    fun request(): RequestRecordingPlayback {
        // Seconds are dropped, matching the pattern that parseRequest reads back.
        val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val startTime = startTime.format(pattern)
        val endTime = endTime.format(pattern)
        return RequestRecordingPlayback(startTime, endTime)
    }
}
