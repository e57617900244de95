package app.notifications2

/**
 * Action that closes the notification and leaves the screen.
 */
data object DismissNotificationAction : NotificationAction

/**
 * Action that opens the co-author sessions waiting for confirmation.
 */
data object OpenCoAuthors : NotificationAction

/**
 * Effect that leaves the notifications screen.
 */
data object NavigateBack : NotificationEffect

/**
 * Effect that opens the chat rooms.
 */
data object NavigateToChats : NotificationEffect
