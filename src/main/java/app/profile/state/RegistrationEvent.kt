package app.profile.state

/**
 * Marker of the one-off events that a BaseViewModel sends.
 */
interface RegistrationEvent
