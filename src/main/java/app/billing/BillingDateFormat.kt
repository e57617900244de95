package app.billing

import app.util2.MiscUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Formats ts with pattern in timeZone: the counterpart of MiscUtils.parseDate for the billing details' dob. */
fun MiscUtils.formatDate(ts: Date, pattern: String, timeZone: TimeZone): String =
    SimpleDateFormat(pattern, Locale.ROOT).apply { this.timeZone = timeZone }.format(ts)
