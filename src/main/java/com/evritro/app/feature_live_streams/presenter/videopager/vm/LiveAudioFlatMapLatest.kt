/*
 * Ignores the incoming value's content and forwards every item of the view model's live audio flow
 * to the given collector.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import events.SnackbarEvent

import kotlinx.coroutines.flow.FlowCollector

class LiveAudioFlatMapLatest(private val viewModel: VideoPagerViewModel) {
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Throws if the value is null or not a SnackbarEvent, before any audio is collected.
        val innerValue = value as SnackbarEvent
        viewModel.liveAudioFlow.collect(collector)
    }
}
