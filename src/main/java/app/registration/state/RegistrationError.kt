package app.registration.state

import registration.UiEvent

/**
 * A sign-up error, shown on its field or, for CommonError, as a toast.
 */
sealed interface RegistrationError : UiEvent
