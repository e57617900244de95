/*
 * Clears the lead photographer only when its user equals the given user; otherwise the update
 * returns the state unchanged.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import app.stream.participants.EventParticipantsState
import com.evritro.app.common.models.domain.User

internal fun removeLeadPhotographerUpdate(
    user: User
): StateUpdate<EventParticipantsState> = {
    if (leadPhotographer?.user == user) {
        copy(leadPhotographer = null)
    } else {
        this
    }
}
