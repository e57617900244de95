/*
 * Function object that passes each millisecond value straight to the wrapped callback.
 */
package com.evritro.app.common.ui

internal class DatePickerDialogLambda(private val onDatePicked: (Long) -> Unit) : (Long) -> Unit {
    override fun invoke(it: Long) {
        onDatePicked(it)
    }
}
