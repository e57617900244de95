/*
 * State transform that copies the current state with only its title replaced by the given text.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import app.events.ui.UpdateScheduledStreamState

class SetTitleUpdate(
    private val title: String,
) : (UpdateScheduledStreamState) -> UpdateScheduledStreamState {
    override fun invoke(it: UpdateScheduledStreamState): UpdateScheduledStreamState {
        return it.copy(title = title)
    }
}
