/*
 * Handles swipe-to-refresh in the lobby by marking the state as loading and then launching
 * fetchParticipants, which clears loading when its result arrives.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_lobby

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch

internal class PublicStreamLobbyRefreshListener(
	private val frag: PublicStreamLobbyFrag
) : SwipeRefreshLayout.OnRefreshListener {

	override fun onRefresh() {
		val viewModel = frag.viewModel
		viewModel.mutateState {
			it.copy(loading = true)
		}
		viewModel.launch {
			viewModel.fetchParticipants()
		}
	}
}
