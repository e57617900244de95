/*
 * Update that replaces the description text as given, without trimming or validation.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.CreatePrivateStreamState

internal fun setDescriptionUpdate(description: String): StateUpdate<CreatePrivateStreamState> = {
    copy(description = description)
}
