/*
 * State transform that replaces only the description with the given text and leaves the rest of
 * the state as it was.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import app.events.ui.UpdateScheduledStreamState

class SetDescriptionUpdate(
    private val description: String,
) : (UpdateScheduledStreamState) -> UpdateScheduledStreamState {
    override fun invoke(it: UpdateScheduledStreamState): UpdateScheduledStreamState {
        return it.copy(description = description)
    }
}
