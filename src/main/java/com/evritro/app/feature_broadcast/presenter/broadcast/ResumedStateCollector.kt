/*
 * Collects the view model's stream state into a BroadcastStateCollector built with 0. Collection
 * restarts each time the fragment reaches RESUMED and is cancelled when it drops below that state.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.broadcast.flow.BroadcastStateCollector

internal class ResumedStateCollector(
    private val frag: BroadcastFrag,
) {
    suspend fun run() {
        frag.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            frag.viewModel.streamState.collect(BroadcastStateCollector(frag, 0))
        }
    }
}
