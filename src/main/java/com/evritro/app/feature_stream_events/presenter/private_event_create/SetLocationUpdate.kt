/*
 * Update that replaces the location string exactly as the caller passes it.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.CreatePrivateStreamState

internal fun setLocationUpdate(location: String): StateUpdate<CreatePrivateStreamState> = {
    copy(location = location)
}
