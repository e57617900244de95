package app.eventdetails.nav

import android.os.Bundle
import com.evritro.app.R
import k0.p_2

/**
 * Navigation to the broadcast screen; the bundle holds only eventId under "eventId".
 */
data class ToBroadcastFragAction(
    val eventId: String
) : p_2 {
    // Navigation action id
    override fun b(): Int = R.id.action_eventDetailsFrag_to_broadcastFrag

    // Navigation arguments
    override fun a(): Bundle = with(Bundle()) {
        putString("eventId", eventId)
        this
    }

    override fun toString(): String = "ToBroadcastFrag(eventId=$eventId)"
}
