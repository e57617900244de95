/*
 * Sets only the loading flag to the value given at construction, leaving the rest of the state
 * unchanged.
 */
package com.evritro.app.feature_stream_events.presenter.event_details

import app.eventdetails.nav.EventDetailsState

class SetLoadingMutator(private val loading: Boolean) : (EventDetailsState) -> EventDetailsState {
    override fun invoke(state: EventDetailsState): EventDetailsState =
        state.copy(loading = loading)
}
