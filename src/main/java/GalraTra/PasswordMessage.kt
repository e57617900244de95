/*
 * Wraps a message string as an AuthResult variant, printed with a Password label.
 */
package GalraTra

data class PasswordMessage(val message: String) : AuthResult() {
    override fun toString(): String = "Password(message=$message)"
}
