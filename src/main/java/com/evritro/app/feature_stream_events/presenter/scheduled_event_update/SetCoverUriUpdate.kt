/*
 * State transform that sets the cover Uri and keeps every other field; passing null clears the
 * cover.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import android.net.Uri
import app.events.ui.UpdateScheduledStreamState

class SetCoverUriUpdate(
    private val coverUri: Uri?,
) : (UpdateScheduledStreamState) -> UpdateScheduledStreamState {
    override fun invoke(it: UpdateScheduledStreamState): UpdateScheduledStreamState {
        return it.copy(wallpaperUri = coverUri)
    }
}
