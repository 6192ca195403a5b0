/*
 * Converts between a time of day and a count of seconds since midnight.
 */
package com.zalteno.ui.playback.play

import java.time.Duration
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * For example, 01:02:03 gives 3723.
 */
val LocalTime.seconds
    get() = Duration.between(
        LocalTime.parse("00:00:00", DateTimeFormatter.ofPattern("H:mm:ss")),
        this
    ).seconds

/**
 * For example, 3723 becomes 1 h, 2 min, 3 s; totals of 86400 or more, or negative ones, make
 * LocalTime.of throw.
 */
fun Int.secondToLocalTime(): LocalTime {
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val seconds = this % 60

    return LocalTime.of(hours, minutes, seconds)
}
