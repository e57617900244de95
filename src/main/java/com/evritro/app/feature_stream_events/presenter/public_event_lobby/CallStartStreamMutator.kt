/*
 * Applying this mutator sends a start-stream event for the view model's event id, then returns a
 * copy of the state with loading set.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_lobby

import lobby.PublicStreamLobbyState
import lobby.StartStreamEvent2

internal class CallStartStreamMutator(
	private val viewModel: PublicStreamLobbyViewModel
) : (PublicStreamLobbyState) -> PublicStreamLobbyState {

	override fun invoke(state: PublicStreamLobbyState): PublicStreamLobbyState {
		viewModel.sendEvent(StartStreamEvent2(viewModel.eventId))
		return state.copy(loading = true)
	}
}
