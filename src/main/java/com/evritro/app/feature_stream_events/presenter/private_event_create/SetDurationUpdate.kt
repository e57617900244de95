/*
 * Update that stores the chosen duration, such as one offered by callDurationsMenu.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.CreatePrivateStreamState
import kotlin.time.Duration

internal fun setDurationUpdate(duration: Duration): StateUpdate<CreatePrivateStreamState> = {
    copy(duration = duration)
}
