package app.events.presenter

import app.profile.state.RegistrationEvent

/**
 * One-off events of the event creation screens.
 */
interface StreamEvent2 : RegistrationEvent
