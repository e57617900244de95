package app.notifications2

/**
 * Action that opens a user's profile.
 *
 * @property userId The ID of the user whose profile is opened.
 */
data class GoToProfile(
    val userId: String,
) : NotificationAction
