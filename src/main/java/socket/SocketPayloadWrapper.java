/*
 * Stores one SocketPayload in a final field assigned at construction.
 */
package socket;

import com.evritro.app.common.socket.data.SocketPayload;

public final class SocketPayloadWrapper {
  public final SocketPayload payload;

  public SocketPayloadWrapper(SocketPayload payload) {
    this.payload = payload;
  }
}
