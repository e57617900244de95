/*
 * Registration error that carries a message about the country.
 */
package app.registration.state

data class CountryError(val message: String) : RegistrationError
