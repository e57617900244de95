/*
 * Event action holding an enabled flag and an event id; toString labels it GoLive.
 */
package app.eventdetails.nav

data class GoLiveAction(
    val isEnabled: Boolean,
    val eventId: String
) : EventAction {
    override fun toString(): String = "GoLive(isEnabled=$isEnabled, eventId=$eventId)"
}
