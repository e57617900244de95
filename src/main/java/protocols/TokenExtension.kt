package protocols

import org.java_websocket.extensions.DefaultExtension
import org.java_websocket.extensions.IExtension

/**
 * Carries the session token in the client handshake's Sec-WebSocket-Extensions header. Frames are
 * left as they are.
 */
class TokenExtension(private val token: String) : DefaultExtension() {

    override fun getProvidedExtensionAsClient(): String = token

    override fun acceptProvidedExtensionAsClient(inputExtension: String?): Boolean = inputExtension == token

    override fun copyInstance(): IExtension = TokenExtension(token)

    override fun toString(): String = "TokenExtension"
}
