/*
 * Marks the details state as loading and clears paymentInitiated, keeping every other field
 * unchanged.
 */
package com.evritro.app.feature_stream_events.presenter.event_details

import app.eventdetails.nav.EventDetailsState

object LoadingStateMutator : (EventDetailsState) -> EventDetailsState {
    override fun invoke(state: EventDetailsState): EventDetailsState =
        state.copy(loading = true, paymentInitiated = null)
}
