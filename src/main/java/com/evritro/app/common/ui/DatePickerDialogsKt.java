/*
 * Builds and shows a Material date picker. Its selectable days are bounded below by an optional
 * minimum day and above by a maximum instant. buildDatePicker turns minDate into a UTC day
 * boundary and combines forward and backward validators so that both must pass. It attaches
 * onDatePicked to the positive button through a DateSelectionListener. showDatePicker supplies the
 * bounds, clears the preselection with mask 4, and shows the picker under a fixed fragment tag.
 */
package com.evritro.app.common.ui;

import functions.StateMutator;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.ArrayList;
import java.util.Calendar;

import listeners.DateSelectionListener;

public abstract class DatePickerDialogsKt {

    /**
     * Default-argument mask: bit 1 drops minDate and bit 4 drops selection, and no bit touches
     * maxDate. maxDate must be non-null because it is unboxed below. For mask 5, both minDate and
     * selection become null.
     */
    public static MaterialDatePicker buildDatePicker(Long minDate, Long maxDate, Long selection, StateMutator onDatePicked, int mask) {
        if ((mask & 1) != 0) {
            minDate = null;
        }
        if ((mask & 4) != 0) {
            selection = null;
        }
        Long validFrom = null;
        if (minDate != null) {
            // Start of the minimum day, as the picker's UTC day, minus one millisecond, so that day
            // stays selectable
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(minDate.longValue());
            // 11, 12, 13 and 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, and 15 and
            // 16 the zone and daylight offsets. For example, 14:30 on a given day becomes
            // 23:59:59.999 UTC on the day before.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            calendar.add(14, calendar.get(15) + calendar.get(16) - 1);
            validFrom = Long.valueOf(calendar.getTimeInMillis());
        }
        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.datePicker();
        // With no selection, the picker opens on today's UTC day.
        builder.setSelection(selection != null ? selection.longValue() : MaterialDatePicker.todayInUtcMilliseconds());
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        ArrayList validators = new ArrayList();
        if (validFrom != null) {
            // The forward validator admits the minimum day and later, because that day's UTC
            // midnight lies one millisecond after validFrom.
            validators.add(DateValidatorPointForward.from(validFrom.longValue()));
        }
        // Days past maxDate are rejected. allOf needs every validator in the list to accept a day,
        // so with a minimum both bounds apply, and without one only this bound applies.
        validators.add(DateValidatorPointBackward.before(maxDate.longValue()));
        constraintsBuilder.setValidator(CompositeDateValidator.allOf(validators));
        builder.setCalendarConstraints(constraintsBuilder.build());
        MaterialDatePicker picker = builder.build();
        DateTimePickerDialogKt$datePickerDialog$1$1 listener = new DateTimePickerDialogKt$datePickerDialog$1$1(onDatePicked);
        picker.addOnPositiveButtonClickListener(new DateSelectionListener(listener));
        return picker;
    }

    public static final void showDatePicker(Context context, FragmentManager fragmentManager, long minDate, long maxDate, StateMutator stateMutator) {
        // Mask 4 clears the selection, so the picker opens on today. minDate is kept because bit 1
        // is clear.
        buildDatePicker(Long.valueOf(minDate), Long.valueOf(maxDate), null, new DateTimePickerDialogKt$dateTimePikerDialog$1(context, stateMutator, fragmentManager), 4).show(fragmentManager, "date_piker_dialog");
    }
}
