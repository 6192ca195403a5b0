/*
 * Converts strings to Date values and back with SimpleDateFormat. The default pattern has no zone
 * suffix, and each call builds its own formatter.
 */
package com.zalteno.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val UTC_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss"

/** Parses this string as a date; falls back to the current date if parsing fails. */
fun String.toDate(
    dateFormat: String = UTC_FORMAT,
    timeZone: TimeZone = TimeZone.getTimeZone("UTC"),
    locale: Locale = Locale.getDefault()
): Date {
    val format = SimpleDateFormat(dateFormat, locale)
    // Parsing defaults to UTC, but formatTo defaults to the device zone, so "2020-01-01T00:00:00"
    // formatted back in a UTC+2 zone reads "2020-01-01T02:00:00".
    format.timeZone = timeZone
    return try {
        format.parse(this)
    } catch (e: Exception) {
        // Malformed or blank input returns the current time instead of failing.
        Date()
    }
}

fun Date.formatTo(
    dateFormat: String = UTC_FORMAT,
    timeZone: TimeZone = TimeZone.getDefault(),
    locale: Locale = Locale.ENGLISH
): String {
    val format = SimpleDateFormat(dateFormat, locale)
    format.timeZone = timeZone
    return format.format(this)
}
