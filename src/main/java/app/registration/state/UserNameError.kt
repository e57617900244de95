/*
 * Registration error that carries a message about the user name.
 */
package app.registration.state

data class UserNameError(val message: String) : RegistrationError
