/*
 * State transform that copies the current state with only its location replaced by the given text.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import app.events.ui.UpdateScheduledStreamState

class SetLocationUpdate(
    private val location: String,
) : (UpdateScheduledStreamState) -> UpdateScheduledStreamState {
    override fun invoke(it: UpdateScheduledStreamState): UpdateScheduledStreamState {
        return it.copy(location = location)
    }
}
