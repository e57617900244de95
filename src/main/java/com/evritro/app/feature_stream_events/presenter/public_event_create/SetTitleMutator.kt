/*
 * Copies a CreatePublicStreamState with title replaced by the given string, keeping all other
 * fields.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import app.events.presenter.CreatePublicStreamState

class SetTitleMutator(private val title: String) : (CreatePublicStreamState) -> CreatePublicStreamState {

    override operator fun invoke(state: CreatePublicStreamState): CreatePublicStreamState {
        return state.copy(title = title)
    }
}
