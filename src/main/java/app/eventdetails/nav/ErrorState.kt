/*
 * A UI state that is also a registration event, wrapping one Throwable.
 */
package app.eventdetails.nav

data class ErrorState(
    val throwable: Throwable,
) : UiState, app.profile.state.RegistrationEvent {
    /**
     * This is an alias of throwable, so both names return the same object.
     */
    val error: Throwable get() = throwable

    override fun toString(): String = "Error(throwable=$throwable)"
}
