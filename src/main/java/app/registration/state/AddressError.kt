/*
 * Registration error that carries a message about the address.
 */
package app.registration.state

data class AddressError(val message: String) : RegistrationError
