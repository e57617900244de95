/*
 * Wraps a message string as an AuthState, printed with an Error label.
 */
package GalraTra

data class ErrorMessage(val message: String) : AuthState {
    override fun toString(): String = "Error(message=$message)"
}
