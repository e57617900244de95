package com.evritro.app.common.socket.data

import com.orhanobut.hawk.Hawk
import java.net.URI
import kotlinx.coroutines.withContext
import org.java_websocket.drafts.Draft_6455
import protocols.TokenExtension
import org.java_websocket.extensions.IExtension
import org.java_websocket.protocols.IProtocol
import org.java_websocket.protocols.Protocol

internal suspend fun SocketManagerImpl.connectSocket() {
    return withContext(dispatcher) {
        // An existing client, connected or not, is reused; disconnect first to force a new one.
        if(socket != null) return@withContext

        // Throws IllegalStateException when no profile token is stored.
        val token = sessionStore.source.getUserProfile().getOrNull()?.token
            ?: error("No possibility to connect")
        // Stored server address, falling back to the default server
        val url = Hawk.get<String>("efad0053-9f2e-437f-b78e-92c27659903c") ?: "wss://socket.service.example"
        val client = SocketClient(
            URI(url),
            this@connectSocket,
            Draft_6455(
                arrayListOf<IExtension>(TokenExtension(token)),
                // The empty protocol matches a server that names none; with no known protocol the
                // handshake is refused.
                listOf<IProtocol>(Protocol("")),
                Int.MAX_VALUE
            )
        )
        socket = client
        client.connect()
    }
}
