/*
 * State transform that copies the state with isLoading set to the given value and every other
 * field unchanged.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import app.events.ui.UpdateScheduledStreamState

class SetLoadingUpdate(
    private val loading: Boolean,
) : (UpdateScheduledStreamState) -> UpdateScheduledStreamState {
    override fun invoke(it: UpdateScheduledStreamState): UpdateScheduledStreamState {
        return it.copy(isLoading = loading)
    }
}
