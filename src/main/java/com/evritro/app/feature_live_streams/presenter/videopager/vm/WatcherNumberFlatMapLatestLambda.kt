package com.evritro.app.feature_live_streams.presenter.videopager.vm

import poll.PollEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class WatcherNumberFlatMapLatestLambda(
    private val viewModel: VideoPagerViewModel,
) {
  // On each new value, switches to the repository's event flow.
  public suspend fun invoke(receiver: FlowCollector<Any?>, it: PollEvent) {
    // The event argument is unused, and emitAll suspends until pollEvents completes or collection
    // is cancelled.
    receiver.emitAll(viewModel.stateHolder.repository.pollEvents)
  }
}
