/*
 * Copies a CreatePublicStreamState with location set to the given string, without checking its
 * content.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import app.events.presenter.CreatePublicStreamState

class SetLocationMutator(private val location: String) : (CreatePublicStreamState) -> CreatePublicStreamState {

    override operator fun invoke(state: CreatePublicStreamState): CreatePublicStreamState {
        return state.copy(location = location)
    }
}
