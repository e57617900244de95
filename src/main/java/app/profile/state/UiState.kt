package app.profile.state

/**
 * Marker of the screen states that a BaseViewModel keeps.
 */
interface UiState
