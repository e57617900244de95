/*
 * Registration error that carries a message about the email address.
 */
package app.registration.state

data class EmailError(val message: String) : RegistrationError
