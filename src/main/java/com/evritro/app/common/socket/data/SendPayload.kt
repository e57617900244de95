package com.evritro.app.common.socket.data

import frames.FrameData
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.withContext
import org.java_websocket.enums.Role
import org.java_websocket.exceptions.InvalidDataException
import org.java_websocket.exceptions.NotSendableException

internal suspend fun <T : Any> SocketManagerImpl.sendPayload(payload: T) = withContext(dispatcher) {
    val client = socket ?: return@withContext
    client.run {
        // Without a client or an open engine the payload is dropped silently.
        if (!engine.isOpen) return@withContext

        val text = gson.toJson(payload)
        requireNotNull(text) { "Cannot send 'null' data to a WebSocketImpl." }

        val data = FrameData().apply {
            // Only client-role frames are masked, as the WebSocket protocol requires.
            isTransferMasked = engine.role == Role.CLIENT
            this.payload = ByteBuffer.wrap(text.toByteArray(StandardCharsets.UTF_8))
        }

        try {
            data.validate()
        } catch (e: InvalidDataException) {
            // Invalid frames reach the caller as NotSendableException, and nothing is sent.
            throw NotSendableException(e)
        }
        engine.sendFrame(listOf(data))
    }
}
