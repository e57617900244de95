/*
 * Wraps a message string as an AuthResult variant, printed with a Common label.
 */
package GalraTra

data class CommonMessage(val message: String) : AuthResult() {
    override fun toString(): String = "Common(message=$message)"
}
