package com.evritro.app.feature_stream_events.presenter.private_event_create

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

/**
 * Navigation from the private stream form to the details of the event just saved; the bundle holds
 * only eventId under "eventId".
 */
data class PrivateEventDetailsDirection(
    val eventId: String
) : NavDirections {
    override val actionId: Int get() = R.id.privateShowDetailsFrag

    override val arguments: Bundle get() = with(Bundle()) {
        putString("eventId", eventId)
        this
    }
}
