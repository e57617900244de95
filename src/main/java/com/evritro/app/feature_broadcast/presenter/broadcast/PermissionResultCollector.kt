package com.evritro.app.feature_broadcast.presenter.broadcast

import app.broadcast.flow.StreamFailed

/**
 * Starts the stream once camera and microphone are granted, unless it has already failed.
 */
internal class PermissionResultCollector(private val fragment: BroadcastFrag) : suspend (Boolean) -> Unit {
    override suspend fun invoke(granted: Boolean) {
        if (granted && fragment.viewModel.streamState.value !is StreamFailed) {
            fragment.initStream()
        }
    }
}
