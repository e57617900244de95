/*
 * Closes any current socket with normal-closure code 1000, then clears it so connectSocket builds
 * a new one.
 */
package com.evritro.app.common.socket.data

import kotlinx.coroutines.withContext

internal suspend fun SocketManagerImpl.disconnectSocket() {
    return withContext(dispatcher) {
        val client = socket
        client?.close(1000)
        socket = null
    }
}
