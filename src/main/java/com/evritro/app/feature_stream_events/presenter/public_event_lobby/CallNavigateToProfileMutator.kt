/*
 * Applying this mutator sends a navigate-to-profile event carrying the participant's user id as a
 * side effect, then returns a copy of the state with loading set.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_lobby

import lobby.NavigateToProfileEvent
import lobby.PublicStreamLobbyState
import app.stream.participants.EventParticipantState

internal class CallNavigateToProfileMutator(
	private val viewModel: PublicStreamLobbyViewModel,
	private val participant: EventParticipantState
) : (PublicStreamLobbyState) -> PublicStreamLobbyState {

	override fun invoke(state: PublicStreamLobbyState): PublicStreamLobbyState {
		viewModel.sendEvent(NavigateToProfileEvent(participant.user.id))
		return state.copy(loading = true)
	}
}
