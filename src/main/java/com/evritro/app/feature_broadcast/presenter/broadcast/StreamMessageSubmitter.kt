/*
 * Suspending function object that passes each chat message it receives straight to the stream
 * message adapter.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import app.ui.adapters.StreamMessageAdapter
import chat.ChatMessage

internal class StreamMessageSubmitter(
    private val adapter: StreamMessageAdapter,
) : suspend (ChatMessage) -> Unit {
    override suspend fun invoke(message: ChatMessage) {
        adapter.submitNewMessage(message)
    }
}
