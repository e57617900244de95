/*
 * Registration event that carries an error message and prints as Error(message=...).
 */
package app.talbelor.actions

import app.profile.state.RegistrationEvent

data class ErrorState(val message: String) : RegistrationEvent {
    override fun toString(): String = "Error(message=$message)"
}
