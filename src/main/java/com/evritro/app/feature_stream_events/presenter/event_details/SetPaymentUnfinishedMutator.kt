/*
 * Sets paymentInitiated to whether the state's eventId is among the given ids; ids [a, b] with
 * eventId b give true.
 */
package com.evritro.app.feature_stream_events.presenter.event_details

import app.eventdetails.nav.EventDetailsState

class SetPaymentUnfinishedMutator(private val paymentIds: List<String>) : (EventDetailsState) -> EventDetailsState {
    override fun invoke(state: EventDetailsState): EventDetailsState =
        state.copy(paymentInitiated = paymentIds.contains(state.eventId))
}
