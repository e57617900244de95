package app.notifications2

import app.profile.state.RegistrationEvent

/**
 * One-off effects the notifications view model sends to its screen.
 */
sealed interface NotificationEffect : RegistrationEvent
