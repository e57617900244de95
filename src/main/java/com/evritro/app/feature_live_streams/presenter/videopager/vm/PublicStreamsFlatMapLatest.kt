/*
 * Builds the feed by combining the polling stream producer with the view model's streams flow,
 * merging each pair of latest values through CombineStreamsTransform and forwarding the results to
 * the collector.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import events.ProfileEvent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class PublicStreamsFlatMapLatest(private val viewModel: VideoPagerViewModel) {
    suspend fun invoke(collector: FlowCollector<List<Any>?>, value: Any?) {
        // The cast throws unless the value is a ProfileEvent; its content is otherwise unused.
        val innerValue = value as ProfileEvent
        val loadItems = flow {
            LoadPublicStreamsProducer(viewModel).invoke(this)
        }
        // combine waits until both flows have emitted once, then re-emits whenever either one
        // changes, so a new poll or a streamsFlow update rebuilds the list.
        val combined =
            combine(
                loadItems,
                viewModel.streamsFlow,
                CombineStreamsTransform()::invoke
            )
        combined.collect(collector)
    }
}
