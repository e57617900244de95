/*
 * Collects the view model's stream events into a BroadcastStateCollector built with 1. Unlike the
 * state collector, it stays active from STARTED rather than only while RESUMED.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.broadcast.flow.BroadcastStateCollector

internal class StartedStateCollector(
    private val frag: BroadcastFrag,
) {
    suspend fun run() {
        frag.repeatOnLifecycle(Lifecycle.State.STARTED) {
            frag.viewModel.streamEvents.collect(BroadcastStateCollector(frag, 1))
        }
    }
}
