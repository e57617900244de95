package app.eventdetails.nav

/**
 * What the event screen's main button does.
 */
interface EventAction

typealias NoAction = eventdetails.NoAction

typealias UiState = app.profile.state.UiState
