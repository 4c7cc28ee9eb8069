/*
 * Extension functions that turn dates into display strings. One builds a heading of weekday, day
 * number with an ordinal suffix, and month name. The other reparses a date string from one pattern
 * and writes it out in another pattern.
 */
package uk.co.elnero.android.core_android.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.getEventSectionFormattedDate(): String {
    // Locale.UK keeps the day as plain ASCII digits, so the toInt below can parse it whatever the
    // device locale.
    val dayFormat = SimpleDateFormat("d", Locale.UK)
    val weekdayDayFormat = SimpleDateFormat("EEEE d", Locale.getDefault())
    val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
    val day = dayFormat.format(this).toInt()
    // Ordinal suffix for the day: Dutch rules when the device language is Dutch, English otherwise
    val suffix = when {
        Locale.getDefault().language.contains("nl") -> when (day) {
            1, 8, in 20..31 -> "ste"
            else -> "de"
        }
        else -> when {
            // Checked before the modulo tests, so 11, 12 and 13 get "th" instead of "st", "nd" and
            // "rd".
            day in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
    }
    // For day 22 in an English locale this yields something like "Tuesday 22nd March".
    return "${weekdayDayFormat.format(this)}$suffix ${monthFormat.format(this)}"
}

fun String.getFormattedDate(inputFormat: String, outputFormat: String, locale: Locale): String {
    val parser = SimpleDateFormat(inputFormat, locale)
    return parser.parse(this)?.let {
        val formatter = SimpleDateFormat(outputFormat, locale)
        formatter.format(it)
    } ?: ""
}
