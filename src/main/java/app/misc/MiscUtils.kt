/*
 * Date and time helpers plus coroutine launchers for view models. parseIsoDate reads UTC
 * timestamps through parseDate, which logs and returns null on failure, and formatDateTime renders
 * through formatCalend in the device's zone and locale. getRelativeTimeSpan maps a past instant to
 * a localized phrase by elapsed-time bands.
 */
package app.misc

import com.evritro.app.R

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The app's own helpers from app.util2.MiscUtils, where R8 had merged them with library code.
 */
object MiscUtils {
  /**
   * Drops seconds and milliseconds by formatting to the minute in GMT and parsing the text back,
   * so 90500 becomes 60000; a null parse yields 0.
   */
  fun Long.truncateToMinute(): Long {
    val dateFormatter = SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault()).apply {
      timeZone = TimeZone.getTimeZone("GMT")
    }
    val date = Date(this)
    val dateStr = dateFormatter.format(date)
    val result = dateFormatter.parse(dateStr)
    return result?.time ?: 0L
  }
  /**
   * Only the calendar's instant is used: formatCalend applies the default time zone, not GMT.
   */
  fun formatDateTime(date: Date, mode: Int?): String {
    val dateCalend = Calendar.getInstance().apply {
      time = date
    }
    return formatCalend(dateCalend, "dd MMMM yyyy, HH:mm")
  }
  fun getRelativeTimeSpan(context: Context, date: Date): String {
    var timestamp: Long = date.getTime()
    // Values below this bound are treated as seconds
    if (timestamp < 1000000000000L) {
      timestamp *= 1000
    }
    val now = Calendar.getInstance().getTime().getTime()
    val diff = now - timestamp
    // Bands run on elapsed milliseconds: 150000 falls below one hour and gives 2 minutes, 10800000
    // gives 3 hours, and a future time makes diff negative and reads as now.
    when {
      diff < 60000L ->
        return context.getString(R.string.time_ago_now)
      diff < 120000L ->
        return context.getString(R.string.time_ago_minute)
      diff < 3600000L ->
        return context.getString(R.string.time_ago_minutes, (diff / 60000).toInt())
      diff < 7200000L ->
        return context.getString(R.string.time_ago_hour)
      diff < 86400000L ->
        return context.getString(R.string.time_ago_hours, (diff / 3600000).toInt())
      diff < 172800000L ->
        return context.getString(R.string.time_ago_yesterday)
      else ->
        return context.getString(R.string.time_ago_days, (diff / 86400000).toInt())
    }
  }
  fun ViewModel.launchCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
  ) = viewModelScope.launch(context, start, block)
  /**
   * Runs block on Dispatchers.Default inside viewModelScope, so it is cancelled when the view
   * model is cleared.
   */
  fun ViewModel.launchInDefaultScope(block: suspend CoroutineScope.() -> Unit) = launchCoroutine(Dispatchers.Default, block = block)
  fun parseIsoDate(input: String): Date {
    // Tries the form with milliseconds first, then the one without; input matching neither throws
    // IllegalStateException.
    val date = parseDate(input, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("GMT"))
      ?: parseDate(input, "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("GMT"))
      ?: throw IllegalStateException("Can't parse date $input")
    return date
  }
  fun parseDate(v: String, pattern: String?, timeZone: TimeZone): Date? {
    try {
      // SimpleDateFormat is not thread-safe, so each call builds its own; a null pattern or
      // unparseable text ends in the catch.
      val formatter = SimpleDateFormat(pattern, Locale.getDefault())
      formatter.timeZone = timeZone
      return formatter.parse(v)
    } catch (e: Exception) {
      Timber.e(e)
    }
    return null
  }
  fun formatCalend(calendar: Calendar, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
}
