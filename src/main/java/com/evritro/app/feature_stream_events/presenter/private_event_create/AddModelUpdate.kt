/*
 * Builds a participants-state update that appends the user as a model with its second argument
 * false, unless isUserParticipant reports a match; then it sends an error event and returns the
 * state as is.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import app.stream.participants.EventParticipantState
import app.stream.participants.EventParticipantsState
import privateevent.ShowError
import com.evritro.app.R
import com.evritro.app.common.models.domain.User

internal fun CreatePrivateStreamViewModel.addModelUpdate(user: User): StateUpdate<EventParticipantsState> = {
    if (isUserParticipant(user, this)) {
        sendEvent(ShowError(Exception(imageStorage.getString(R.string.error_participant_with_same_details_exists))))
        this
    } else {
        val models = models.toMutableList()
        models.add(EventParticipantState(user, false))
        copy(models = models)
    }
}
