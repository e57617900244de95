package app.eventdetails.nav

import android.os.Bundle
import com.evritro.app.R
import k0.p_2

/**
 * Navigation to the scheduled-stream editor; streamId is its only argument, under "streamId".
 */
data class ToUpdateScheduledStreamEventAction(
    val streamId: String
) : p_2 {
    // Navigation action id
    override fun b(): Int = R.id.action_eventDetailsFrag_to_updateScheduledStreamEvent

    // Navigation arguments
    override fun a(): Bundle = with(Bundle()) {
        putString("streamId", streamId)
        this
    }

    override fun toString(): String = "ToUpdateScheduledStreamEvent(streamId=$streamId)"
}
