package com.evritro.app.common.socket.data

import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.delay
import websocket.WebSocketEngine

internal suspend fun SocketManagerImpl.reconnectAfterClose() {
    delay(300)
    val client = socket ?: return
    client.run {
        val readThread = readThread
        val draft = draft

        // A websocket thread would join itself below and deadlock, so reconnect must run on
        // another thread.
        check(!(Thread.currentThread() === readThread || Thread.currentThread() === writeThread)) {
            "You cannot initialize a reconnect out of the websocket thread. Use reconnect in another thread to ensure a successful cleanup."
        }
        try {
            // Close the current connection and wait until it is closed
            if (readThread != null) {
                engine.close("", 1000, false)
            }
            closeLatch.await()
            // Threads are read again after the wait, since closing may already have cleared them.
            val currentReadThread = this.readThread
            if (currentReadThread != null) {
                currentReadThread.interrupt()
                currentReadThread.join()
                this.readThread = null
            }
            val currentWriteThread = writeThread
            if (currentWriteThread != null) {
                currentWriteThread.interrupt()
                currentWriteThread.join()
                writeThread = null
            }
            draft.reset()
            this.socket?.close()
            this.socket = null
        } catch (e: Exception) {
            SocketClient.logError(e)
            // 1006: abnormal closure
            engine.closeConnection(e.message, 1006, false)
            // On failure the old latches and engine stay, and no connect is attempted.
            return@run
        }

        // Counted-down latches cannot be reset, so the next connection needs new ones.
        openLatch = CountDownLatch(1)
        closeLatch = CountDownLatch(1)
        engine = WebSocketEngine(this, draft)
    }
    client.connect()
}
