/*
 * Posts a chat message for a stream through the view model's use case and emits side effects
 * around that call. A start effect with the stream id comes first, then a failure effect if
 * posting throws or returns a failed result. The same start effect is emitted again after that,
 * whether or not posting failed.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import videopager.FailureEvent
import videopager.SendMessageEvent
import videopager.SendMessageStart
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<VideoPagerSideEffect>.onSendMessageResult(viewModel: VideoPagerViewModel, sendMessageEvent: SendMessageEvent) {
    emit(SendMessageStart(streamId = sendMessageEvent.stream.id))
    try {
        val id = sendMessageEvent.stream.id
        // A failed result is rethrown so that it is reported below
        viewModel.postStreamMessageUseCase(id, text = sendMessageEvent.text).getOrThrow()
    } catch (e: Exception) {
        // Only the error is emitted, so the flow goes on to the closing emit instead of failing
        // the collector.
        emit(FailureEvent(e))
    }
    emit(SendMessageStart(streamId = sendMessageEvent.stream.id))
}
