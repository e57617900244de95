@file:JvmName("SocketJobs")

package com.evritro.app.common.socket.data

import kotlinx.coroutines.CoroutineScope

/**
 * Bodies of SocketManagerImpl's connect, disconnect and sendMessage, run on its socket scope.
 * Failures are logged, never thrown into the scope.
 */
fun connectJob(manager: SocketManagerImpl): suspend CoroutineScope.() -> Unit = {
    runCatching { manager.connectSocket() }.onFailure(SocketClient::logError)
}

fun disconnectJob(manager: SocketManagerImpl): suspend CoroutineScope.() -> Unit = {
    runCatching { manager.disconnectSocket() }.onFailure(SocketClient::logError)
}

fun sendMessageJob(manager: SocketManagerImpl, message: Any): suspend CoroutineScope.() -> Unit = {
    runCatching { manager.sendPayload(message) }.onFailure(SocketClient::logError)
}
