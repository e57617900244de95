/*
 * Stores the start time in startDateMs after passing it through MiscUtils' truncateToMinute, so
 * the result of that call is saved, not the raw input.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import app.events.presenter.CreatePublicStreamState
import app.misc.MiscUtils

class SetStartTimeMutator(private val startTime: Long) : (CreatePublicStreamState) -> CreatePublicStreamState {

    override operator fun invoke(state: CreatePublicStreamState): CreatePublicStreamState {
        return state.copy(startDateMs = with(MiscUtils) { startTime.truncateToMinute() })
    }
}
