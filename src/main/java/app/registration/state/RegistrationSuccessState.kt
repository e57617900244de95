package app.registration.state

import registration.UiEvent

/**
 * The account was created; the screen goes back to login with the email.
 */
object RegistrationSuccessState : UiEvent
