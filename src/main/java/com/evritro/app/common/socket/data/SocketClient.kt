package com.evritro.app.common.socket.data

import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ServerHandshake
import timber.log.Timber
import java.net.URI
import kotlinx.coroutines.launch

/**
 * The websocket connection of a SocketManagerImpl: incoming text frames go to the manager's
 * flows; a connection lost abnormally is opened again.
 */
class SocketClient(
    uri: URI,
    private val manager: SocketManagerImpl,
    draft: Draft,
) : WebSocketClient(uri, draft) {

    override fun onOpen(handshakedata: ServerHandshake?) {
        Timber.tag(TAG).d("socket open: ${handshakedata?.httpStatus}")
    }

    override fun onMessage(message: String?) {
        message ?: return
        try {
            manager.dispatchIncoming(message)
        } catch (e: Exception) {
            logError(e)
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        Timber.tag(TAG).d("socket closed: $code $reason remote=$remote")
        // 1006: the connection dropped without a close frame; a normal close (1000) stays closed.
        if (code == CloseFrame.ABNORMAL_CLOSE && manager.socket === this) {
            manager.scope.launch {
                try {
                    manager.reconnectAfterClose()
                } catch (e: Exception) {
                    logError(e)
                }
            }
        }
    }

    override fun onError(ex: Exception?) {
        logError(ex)
    }

    companion object {
        private const val TAG = "SOCKET"

        fun logError(e: Throwable?) {
            Timber.tag(TAG).e(e)
        }
    }
}
