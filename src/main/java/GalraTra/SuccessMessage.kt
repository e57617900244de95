/*
 * Carries an email string as an AuthState, printed with a Success label.
 */
package GalraTra

data class SuccessMessage(val email: String) : AuthState {
    override fun toString(): String = "Success(email=$email)"
}
