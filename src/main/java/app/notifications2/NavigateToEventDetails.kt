package app.notifications2

/**
 * Class representing an event to navigate to event details
 *
 * @property eventId The event id to navigate to
 */
data class NavigateToEventDetails(
    val eventId: String
) : NotificationEffect
