/*
 * Update that replaces the title string as given, with no checks.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.CreatePrivateStreamState

internal fun setTitleUpdate(title: String): StateUpdate<CreatePrivateStreamState> = {
    copy(title = title)
}
