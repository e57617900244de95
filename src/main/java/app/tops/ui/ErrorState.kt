/*
 * Registration event carrying an error message, printed as Error(message=...).
 */
package app.tops.ui

import app.profile.state.RegistrationEvent

public data class ErrorState(public val message: String) : RegistrationEvent {
    public override fun toString(): String = "Error(message=$message)"
}
