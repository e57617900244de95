/*
 * Copies a CreatePublicStreamState with scheduleFutureEvent set to the given switch value, keeping
 * all other fields.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import app.events.presenter.CreatePublicStreamState

class UpdateScheduleFutureEventSwitchMutator(private val scheduleFutureEvent: Boolean) :
    (CreatePublicStreamState) -> CreatePublicStreamState {

    override operator fun invoke(state: CreatePublicStreamState): CreatePublicStreamState {
        return state.copy(scheduleFutureEvent = scheduleFutureEvent)
    }
}
