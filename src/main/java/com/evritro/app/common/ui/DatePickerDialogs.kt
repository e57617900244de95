package com.evritro.app.common.ui

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar

/**
 * A date picker limited to [minDate] (from the start of its day) up to [maxDate]. It opens on
 * [selection], or on today without one, and hands the picked date, in UTC milliseconds, to
 * [onSelect].
 */
@Suppress("FunctionName")
fun DatePickerDialogs(
    minDate: Long? = null,
    maxDate: Long,
    selection: Long? = null,
    onSelect: (Long) -> Unit,
): MaterialDatePicker<Long> {
    val validFrom = minDate?.let {
        // Start of the minimum day, as the picker's UTC day, minus one millisecond, so that day
        // stays selectable.
        Calendar.getInstance().apply {
            timeInMillis = it
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            add(Calendar.MILLISECOND, get(Calendar.ZONE_OFFSET) + get(Calendar.DST_OFFSET) - 1)
        }.timeInMillis
    }
    val validators = listOfNotNull(
        validFrom?.let { DateValidatorPointForward.from(it) },
        DateValidatorPointBackward.before(maxDate),
    )
    val picker = MaterialDatePicker.Builder.datePicker()
        .setSelection(selection ?: MaterialDatePicker.todayInUtcMilliseconds())
        .setCalendarConstraints(
            CalendarConstraints.Builder()
                .setValidator(CompositeDateValidator.allOf(validators))
                .build()
        )
        .build()
    picker.addOnPositiveButtonClickListener { date -> DatePickerDialogLambda(onSelect)(date) }
    return picker
}
