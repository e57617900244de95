/*
 * Registration error that carries a message about the password.
 */
package app.registration.state

data class PasswordError(val message: String) : RegistrationError
