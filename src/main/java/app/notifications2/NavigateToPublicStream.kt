package app.notifications2

/**
 * Class representing an event to navigate to a public stream
 *
 * @property eventId The event id to navigate to
 */
data class NavigateToPublicStream(
    val eventId: String
) : NotificationEffect
