/*
 * Copies a CreatePublicStreamState with its description replaced by the given text; other fields
 * keep their values.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import app.events.presenter.CreatePublicStreamState

class SetDescriptionMutator(private val description: String) : (CreatePublicStreamState) -> CreatePublicStreamState {

    override operator fun invoke(state: CreatePublicStreamState): CreatePublicStreamState {
        return state.copy(description = description)
    }
}
