package app.events.presenter

/**
 * Asks the screen for a date picker between startDate and endDate (epoch ms).
 */
data class EventDateRange(val startDate: Long, val endDate: Long) : StreamEvent2
