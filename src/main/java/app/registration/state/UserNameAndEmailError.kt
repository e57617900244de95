/*
 * Registration error that carries one message covering both the user name and the email.
 */
package app.registration.state

data class UserNameAndEmailError(val message: String) : RegistrationError
