package app.notifications2

/**
 * Class representing an event to navigate to a profile
 *
 * @property profileId The profile id to navigate to
 */
data class NavigateToProfile(
    val profileId: String
) : NotificationEffect
