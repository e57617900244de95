package app.eventdetails.nav

/**
 * Event action holding an enabled flag, an event id and a streamer id; toString labels it
 * WatchStream.
 */
data class WatchStreamAction(
    val isEnabled: Boolean,
    val eventId: String,
    val streamerId: String
) : EventAction {
    override fun toString(): String = "WatchStream(isEnabled=$isEnabled, eventId=$eventId, streamerId=$streamerId)"
}
