package app.notifications2

/**
 * Class representing an event to show a model release dialog
 *
 * @property eventId The event id to show the model release dialog for
 */
data class ShowModelReleaseDialog(
    val eventId: String
) : NotificationEffect
