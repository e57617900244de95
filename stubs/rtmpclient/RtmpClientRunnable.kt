// Stand-in for RootEncoder's RtmpClient connect loop: reports the connection as made to the listener.
package rtmpclient

import rtmp.RtmpClient

class RtmpClientRunnable(private val client: RtmpClient, private val kind: Int) : Runnable {
    override fun run() {
        if (client.isStreaming) client.connectChecker.onConnectionSuccessRtmp()
    }
}
