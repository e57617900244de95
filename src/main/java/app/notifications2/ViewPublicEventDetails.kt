/*
 * Notification action carrying the ID of a public event to view.
 */
package app.notifications2

data class ViewPublicEventDetails(
    val eventId: String,
) : NotificationAction
