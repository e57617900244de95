package com.evritro.app.common.utils.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The date and time in the device's time zone, e.g. "05 March 2024, 14:30"; null gives "".
 */
fun Long?.formatDateLong(): String {
    if (this == null) return ""
    val formatter = SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }
    return formatter.format(Date(this))
}
