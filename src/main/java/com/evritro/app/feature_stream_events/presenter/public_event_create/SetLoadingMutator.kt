/*
 * Copies a CreatePublicStreamState with isLoading set to the given value; every other field is
 * copied unchanged.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import app.events.presenter.CreatePublicStreamState

class SetLoadingMutator(private val loading: Boolean) : (CreatePublicStreamState) -> CreatePublicStreamState {

    override operator fun invoke(state: CreatePublicStreamState): CreatePublicStreamState {
        return state.copy(isLoading = loading)
    }
}
