/*
 * Carries a single SocketPayload, fixed once the constructor stores it.
 */
package socket;

import com.evritro.app.common.socket.data.SocketPayload;

public final class SocketPayloadCarrier {
  public final SocketPayload payload;

  public SocketPayloadCarrier(SocketPayload payload) {
    this.payload = payload;
  }
}
