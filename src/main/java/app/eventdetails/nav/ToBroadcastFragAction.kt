/*
 * Navigation directions from event details to the broadcast screen, passing the event id under the
 * eventId key.
 */
package app.eventdetails.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

data class ToBroadcastFragAction(
    val eventId: String
) : NavDirections {
    // Navigation action id
    override val actionId: Int get() = R.id.action_eventDetailsFrag_to_broadcastFrag

    // Navigation arguments
    override val arguments: Bundle get() = with(Bundle()) {
        // A fresh Bundle is built on every read of arguments.
        putString("eventId", eventId)
        this
    }

    override fun toString(): String = "ToBroadcastFrag(eventId=$eventId)"
}
