/*
 * A registration event that carries a failure; its toString labels it Error.
 */
package app.profile

import app.profile.state.RegistrationEvent

public data class ErrorState(public val throwable: Throwable) : RegistrationEvent {
    public override fun toString(): String = "Error(throwable=$throwable)"
}
