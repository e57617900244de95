/*
 * Holds one SocketPayload reference that cannot be reassigned after construction.
 */
package socket;

import com.evritro.app.common.socket.data.SocketPayload;

public final class SocketPayloadHolder {
    public final SocketPayload payload;

    public SocketPayloadHolder(SocketPayload payload) {
        this.payload = payload;
    }
}
