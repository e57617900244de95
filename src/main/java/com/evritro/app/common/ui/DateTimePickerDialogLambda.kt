/*
 * Takes a date in milliseconds, opens a Material time picker for that day and, when the user
 * confirms, passes the combined local date and time to the callback. The date is read as a UTC
 * calendar day and copied onto a local calendar, so the day stays the same across the time zone
 * shift.
 */
package com.evritro.app.common.ui

import android.content.Context
import android.text.format.DateFormat
import androidx.fragment.app.FragmentManager
import com.google.android.material.timepicker.MaterialTimePicker
import java.util.Calendar
import java.util.TimeZone

internal class DateTimePickerDialogLambda(
    private val context: Context,
    private val onTimePicked: (Long) -> Unit,
    private val fragmentManager: FragmentManager
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        val dateAsMillis = it
        val is24Hour = DateFormat.is24HourFormat(context)
        val onDateTimePicked = onTimePicked

        // Example: in a UTC-5 zone, 0 ms is 1 January in UTC but 31 December locally; copying the
        // UTC fields keeps 1 January.
        val utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = dateAsMillis }
        // Only year, month and day are replaced. Seconds and milliseconds keep their input values,
        // and the listener later overwrites the hour and minute.
        val timePickerCal = Calendar.getInstance().apply {
            timeInMillis = dateAsMillis
            set(utcCal[Calendar.YEAR], utcCal[Calendar.MONTH], utcCal[Calendar.DAY_OF_MONTH])
        }
        val todayCal = Calendar.getInstance()
        val isToday = timePickerCal[Calendar.YEAR] == todayCal[Calendar.YEAR] &&
            timePickerCal[Calendar.MONTH] == todayCal[Calendar.MONTH] &&
            timePickerCal[Calendar.DAY_OF_MONTH] == todayCal[Calendar.DAY_OF_MONTH]
        // Start at the current time for today, at midnight otherwise; format 1 is the 24-hour clock
        val builder = MaterialTimePicker.Builder()
        builder.setHour(if (isToday) todayCal[Calendar.HOUR_OF_DAY] else 0)
        builder.setMinute(if (isToday) todayCal[Calendar.MINUTE] else 0)
        builder.setTimeFormat(if (is24Hour) 1 else 0)
        val timePicker = builder.build()
        // Runs only on the positive button; this code gives the dialog no other listener, so
        // dismissing it never calls the callback.
        timePicker.addOnPositiveButtonClickListener {
            val hours = timePicker.hour
            val minutes = timePicker.minute

            timePickerCal.set(Calendar.HOUR_OF_DAY, hours)
            timePickerCal.set(Calendar.MINUTE, minutes)

            onDateTimePicked(timePickerCal.timeInMillis)
        }
        timePicker.show(fragmentManager, "date_time_picker_dialog")
    }
}
