/*
 * Formats a date with the given pattern in the given time zone and the device's default locale; a
 * failure yields an empty string.
 */
package extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

fun Date.formatDate(pattern: String, timeZone: TimeZone): String {
    var result = ""
    try {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        formatter.timeZone = timeZone
        result = formatter.format(this)
    } catch (e: Exception) {
        // An invalid pattern makes the formatter throw; the error is logged and the initial "" is
        // returned.
        Timber.e(e)
    }
    return result
}
