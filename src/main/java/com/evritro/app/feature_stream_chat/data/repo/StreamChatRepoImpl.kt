/*
 * Posts chat text to a stream by wrapping the stream id and message into one request body for the
 * stream API.
 */
package com.evritro.app.feature_stream_chat.data.repo

import api.StreamApi
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_stream_chat.data.remote.stream.model.PostMessageRequest

class StreamChatRepoImpl(
    val socket: SocketManagerImpl,
    private val streamApi: StreamApi,
) {
    /**
     * Returns the API's Result as it is, with no retry or mapping here.
     */
    suspend fun postMessage(streamId: String, message: String): Result<Unit> =
        streamApi.postMessage(PostMessageRequest(streamId, message))
}
