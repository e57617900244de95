package app.navigation.events

import app.profile.state.RegistrationEvent
import app.profile.state.UiState

/**
 * One-off events of the main screen (MainViewModel to MainFrag).
 */
sealed interface NavigationEvent : RegistrationEvent

/** The user was signed out (blocked account); the app restarts on the sign-in screen. */
data object LogoutEvent : NavigationEvent

/** Ask for the notifications permission, then send the push token. */
data object RequestNotificationPermission : NavigationEvent

/**
 * State of the main screen: whether a deep-linked stream is being looked up.
 */
data class MainLoadingState(val loading: Boolean) : UiState
