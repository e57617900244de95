/*
 * Copies a CreatePublicStreamState with wallpaperUri replaced by the given cover Uri; every other
 * field keeps its value.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import android.net.Uri
import app.events.presenter.CreatePublicStreamState

class SetCoverUriMutator(private val coverUri: Uri) : (CreatePublicStreamState) -> CreatePublicStreamState {

    override operator fun invoke(state: CreatePublicStreamState): CreatePublicStreamState {
        return state.copy(wallpaperUri = coverUri)
    }
}
