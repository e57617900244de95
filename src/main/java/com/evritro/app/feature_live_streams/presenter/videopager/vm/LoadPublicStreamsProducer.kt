/*
 * Repeatedly fetches public streams for the stream id held in saved state and emits them as UI
 * items, waiting ten seconds between attempts and logging failures before retrying. In PRIVATE
 * mode it ends the flow after the first successful fetch, emitting an empty list only if the first
 * stream has finished.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import app.livestream.ui.LiveStreamItemUiModel

import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.StreamEventType

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class LoadPublicStreamsProducer(private val viewModel: VideoPagerViewModel) {
    suspend fun invoke(collector: FlowCollector<List<LiveStreamItemUiModel>>) {
        Timber.tag("LoadVideoData").d("Load items flow fired")
        while (true) {
            try {
                val streamId =
                    viewModel.commentState.savedStateHandle.get<String>("streamId")
                val streamEventType = viewModel.streamEventType
                val streams = viewModel.getPublicStreamsUseCase.invoke(streamId, streamEventType).getOrThrow()
                if (streamEventType == StreamEventType.PRIVATE) {
                    // An empty stream list makes first() throw, which the catch logs, so the loop
                    // waits and fetches again instead of returning.
                    if (streams.first().status == StreamEvent.StreamStatus.FINISHED) {
                        collector.emit(emptyList<LiveStreamItemUiModel>())
                    }
                    return
                }
                val items = viewModel.toUiItems(streams)
                Timber.tag("LoadVideoData").d("emitting result")
                collector.emit(items)
            } catch (e: Exception) {
                Timber.tag("LoadVideoData").e(e)
            }
            // Poll again after 10 seconds
            kotlinx.coroutines.delay(10000L)
        }
    }
}
