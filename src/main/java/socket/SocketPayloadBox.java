/*
 * Wraps one SocketPayload in a final field set only by the constructor.
 */
package socket;

import com.evritro.app.common.socket.data.SocketPayload;

public final class SocketPayloadBox {
    public final SocketPayload payload;

    public SocketPayloadBox(SocketPayload payload) {
        this.payload = payload;
    }
}
