/*
 * Picks a flow of player results for each VoteEvent and emits all of it into the given collector.
 * A VoteCast starts playback work, while a VoteRetracted saves and releases the player and ends
 * with NoPlayerState.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import D8.NoPlayerState
import D8.VoteCast
import D8.VoteEvent
import D8.VoteRetracted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

private suspend fun VideoPagerViewModel.flatMapLatestLifecycle(
    collector: FlowCollector<Any?>,
    event: VoteEvent,
) {
    // This when is used as a value and has no else branch, so the compiler rejects it if any
    // VoteEvent subtype is left uncovered.
    val results: Flow<Any?> = when (event) {
        is VoteCast -> {
            // Skipped when streamEvent is null; 6000L is passed straight to handleStreamEvent.
            streamEvent?.let { handleStreamEvent(it, 6000L) }
            playerResults()
        }
        is VoteRetracted -> {
            // Runs before releaseAndReset, so it happens while the player still exists.
            prepareRelease()
            releaseAndReset()
        }
    }
    // Suspends until the chosen flow completes.
    collector.emitAll(results)
}

private fun VideoPagerViewModel.releaseAndReset(): Flow<Any?> {
    // With no player in state, nothing is saved or released, but NoPlayerState is still emitted.
    val player = stateStore.state.value.player ?: return flowOf(NoPlayerState)
    // The state is read before release, so it comes from a player that is still live.
    savedStateHolder.storage.save(player.currentState(), "player_state")
    Timber.d("release()")
    player.exoPlayer.release() // Releases the player.

    return flowOf(NoPlayerState)
}
