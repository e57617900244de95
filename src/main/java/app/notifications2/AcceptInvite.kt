package app.notifications2

/**
 * Action that happens when a user accepts an invite to an event.
 *
 * @property eventId The ID of the event for which the invite is being accepted
 */
data class AcceptInvite(
    val eventId: String,
) : NotificationAction
