package dates

import com.evritro.app.common.utils.extensions.formatDateLong as formatLong

/** The date and time in the device's time zone, e.g. "05 March 2024, 14:30"; null gives "". */
fun formatDateLong(millis: Long?): String = millis.formatLong()
