/*
 * Wraps a message string as an AuthResult variant, printed with a Verification label.
 */
package GalraTra

data class VerificationMessage(val message: String) : AuthResult() {
    override fun toString(): String = "Verification(message=$message)"
}
