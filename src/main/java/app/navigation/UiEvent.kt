package app.navigation

/**
 * Marker of the one-off events of the navigation screens.
 */
interface UiEvent
