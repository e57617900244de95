package com.evritro.app.common.socket.data

import kotlinx.coroutines.delay

internal suspend fun SocketManagerImpl.reconnectAfterClose() {
    delay(300)
    val client = socket ?: return
    // Closes the current connection, waits until it is closed, then connects again with new
    // threads. Throws IllegalStateException on a websocket thread, which would join itself.
    client.reconnect()
}
