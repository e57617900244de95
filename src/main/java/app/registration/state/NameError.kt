/*
 * Registration error that carries a message about the name.
 */
package app.registration.state

data class NameError(val message: String) : RegistrationError
