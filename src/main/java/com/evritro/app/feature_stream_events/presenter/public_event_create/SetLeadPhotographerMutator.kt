/*
 * Makes the given user the lead photographer of a participants state, unless the view model
 * reports the user is already a participant. In that case it sends an error event built from a
 * string resource and returns the state unchanged.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import com.evritro.app.R
import events.ErrorEvent
import app.stream.participants.EventParticipantState
import app.stream.participants.EventParticipantsState
import com.evritro.app.common.models.domain.User

class SetLeadPhotographerMutator(
    private val viewModel: CreatePublicStreamViewModel,
    private val user: User
) : (EventParticipantsState) -> EventParticipantsState {

    override operator fun invoke(state: EventParticipantsState): EventParticipantsState {
        // Check if user is already a participant
        if (viewModel.isUserParticipant(user, state)) {
            viewModel.sendEvent(
                ErrorEvent(
                    Exception(
                        viewModel.imageUploader.getString(
                            R.string.participant_in_use_error
                        )
                    )
                )
            )
            return state
        }

        // Set the user as the lead photographer
        val leadPhotographer = EventParticipantState(user = user, shouldNotify = false)

        // Any earlier lead photographer is replaced, and the models list is left untouched.
        return state.copy(leadPhotographer = leadPhotographer)
    }
}
