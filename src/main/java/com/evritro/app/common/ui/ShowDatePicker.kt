package com.evritro.app.common.ui

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Asks for a day between [minDate] and [maxDate] and then for a time of that day, and hands the
 * date and time, in milliseconds, to [onPicked]. The picker opens on today.
 */
fun showDatePicker(
    context: Context,
    fragmentManager: FragmentManager,
    minDate: Long,
    maxDate: Long,
    onPicked: (Long) -> Unit,
) {
    DatePickerDialogs(minDate, maxDate, null, DateTimePickerDialogLambda(context, onPicked, fragmentManager))
        .show(fragmentManager, "date_piker_dialog")
}

/**
 * Asks for a day from [minDate] on, opening on [selectedDate] (or today), and then for a time of
 * that day; the date and time, in milliseconds, go to [onPicked].
 */
fun Context.showDatePicker(
    fragmentManager: FragmentManager,
    selectedDate: Long?,
    minDate: Long,
    onPicked: (Long) -> Unit,
) {
    DatePickerDialogs(minDate, Long.MAX_VALUE, selectedDate, DateTimePickerDialogLambda(this, onPicked, fragmentManager))
        .show(fragmentManager, "date_piker_dialog")
}
