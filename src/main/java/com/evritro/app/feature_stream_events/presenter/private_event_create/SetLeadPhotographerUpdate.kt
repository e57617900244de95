/*
 * Sets the given user as lead photographer, replacing any previous one, unless isUserParticipant
 * reports a match; then it sends an error event and leaves the state as is.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.ShowError
import app.stream.participants.EventParticipantState
import app.stream.participants.EventParticipantsState
import com.evritro.app.R
import com.evritro.app.common.models.domain.User

internal fun CreatePrivateStreamViewModel.setLeadPhotographerUpdate(user: User): StateUpdate<EventParticipantsState> = {
    if (isUserParticipant(user, this)) {
        sendEvent(ShowError(Exception(imageStorage.getString(R.string.error_participant_with_same_details_exists))))
        this
    } else {
        copy(leadPhotographer = EventParticipantState(user, false))
    }
}
