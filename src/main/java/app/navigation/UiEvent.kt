package app.navigation

/**
 * Marker of the one-off events of the navigation screens.
 */
interface UiEvent : app.profile.state.RegistrationEvent
