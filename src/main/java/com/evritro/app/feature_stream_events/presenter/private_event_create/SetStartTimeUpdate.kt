/*
 * Update that stores the start time after truncating it to the minute through MiscUtils.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.CreatePrivateStreamState
import app.misc.MiscUtils

internal fun setStartTimeUpdate(startTime: Long): StateUpdate<CreatePrivateStreamState> = {
    copy(startTime = with(MiscUtils) { startTime.truncateToMinute() })
}
