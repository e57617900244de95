package app.notifications2

/**
 * What a tap on a notification row asks the screen to do.
 */
sealed interface NotificationAction
