package app.billing

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/** The dates of the billing details (dob "yyyy-MM-dd"), read and written in a given time zone. */
object BillingDates {

    /** Formats ts with pattern in timeZone. */
    fun formatDate(ts: Date, pattern: String, timeZone: TimeZone): String =
        SimpleDateFormat(pattern, Locale.ROOT).apply { this.timeZone = timeZone }.format(ts)

    /** Parses v with pattern in timeZone; null when it does not parse. */
    fun parseDate(v: String, pattern: String?, timeZone: TimeZone): Date? {
        try {
            val formatter = SimpleDateFormat(pattern, Locale.getDefault())
            formatter.timeZone = timeZone
            return formatter.parse(v)
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }
}
