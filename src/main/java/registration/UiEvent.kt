package registration

import app.profile.state.RegistrationEvent

/**
 * Events of the registration screen: a field error or the finished sign-up.
 */
interface UiEvent : RegistrationEvent
