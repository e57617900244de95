/*
 * Navigation directions from event details to the screen that updates a scheduled stream, carrying
 * one stream id under the streamId key.
 */
package app.eventdetails.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

data class ToUpdateScheduledStreamEventAction(
    val streamId: String
) : NavDirections {
    // Navigation action id
    override val actionId: Int get() = R.id.action_eventDetailsFrag_to_updateScheduledStreamEvent

    // Navigation arguments
    override val arguments: Bundle get() = with(Bundle()) {
        // A new Bundle is built on each read of arguments.
        putString("streamId", streamId)
        this
    }

    override fun toString(): String = "ToUpdateScheduledStreamEvent(streamId=$streamId)"
}
