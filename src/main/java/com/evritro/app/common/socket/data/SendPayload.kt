package com.evritro.app.common.socket.data

import kotlinx.coroutines.withContext

internal suspend fun <T : Any> SocketManagerImpl.sendPayload(payload: T) = withContext(dispatcher) {
    val client = socket ?: return@withContext
    client.run {
        // Without a client or an open connection the payload is dropped silently.
        if (!isOpen) return@withContext

        val text = gson.toJson(payload)
        // Sent as one masked text frame; invalid data reaches the caller as NotSendableException,
        // and nothing is sent.
        send(text)
    }
}
