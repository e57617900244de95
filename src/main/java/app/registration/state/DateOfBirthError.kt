/*
 * Registration error that carries a message about the date of birth.
 */
package app.registration.state

data class DateOfBirthError(val message: String) : RegistrationError
