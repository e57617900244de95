/*
 * Event action holding an enabled flag plus event and user ids; toString labels it BuyTicket.
 */
package app.eventdetails.nav

data class BuyTicketAction(
    val isEnabled: Boolean,
    val eventId: String,
    val userId: String
) : EventAction {
    override fun toString(): String = "BuyTicket(isEnabled=$isEnabled, eventId=$eventId, userId=$userId)"
}
