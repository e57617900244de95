/*
 * Registration error about the age restriction; its message may be left out.
 */
package app.registration.state

data class AgeRestrictionError(val message: String = "") : RegistrationError
