/*
 * Registration error that carries a general message not tied to one field.
 */
package app.registration.state

data class CommonError(val message: String) : RegistrationError
