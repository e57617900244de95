/*
 * Update that replaces the cover Uri; passing null clears it.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.CreatePrivateStreamState
import android.net.Uri

internal fun setCoverUriUpdate(uri: Uri?): StateUpdate<CreatePrivateStreamState> = {
    copy(coverUri = uri)
}
