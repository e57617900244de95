/*
 * A UI state and registration event that carries only an event id.
 */
package app.eventdetails.nav

data class SignModelRelease(
    val eventId: String,
) : UiState, app.profile.state.RegistrationEvent
