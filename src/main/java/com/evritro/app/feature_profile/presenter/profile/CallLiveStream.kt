/*
 * Looks up the profile's running live stream and sends one navigation or error event, clearing
 * loading first.
 */
package com.evritro.app.feature_profile.presenter.profile

import com.evritro.app.common.models.domain.StreamEventType
import app.navigation.ErrorEvent
import app.navigation.NavigateToPrivateEventDetailsEvent
import app.navigation.NavigateToPublicStreamEvent

internal suspend fun ProfileViewModel.openRunningLiveStream() {
    val profileId = profileId ?: return
    setLoading(true)

    val live = getRunningLiveStream(profileId).getOrElse {
        setLoading(false)
        sendEvent(ErrorEvent(it))
        return
    }

    setLoading(false)

    // A successful lookup with no stream yields null, which is reported as an ended stream.
    when (live?.type) {
        StreamEventType.PRIVATE -> sendEvent(NavigateToPrivateEventDetailsEvent(live.id))
        StreamEventType.PUBLIC -> sendEvent(NavigateToPublicStreamEvent(live.id))
        null -> sendEvent(ErrorEvent(Exception("Stream is over")))
    }
}
