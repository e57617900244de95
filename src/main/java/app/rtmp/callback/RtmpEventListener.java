/*
 * Callbacks for an RTMP stream's connection, authentication, disconnect and bitrate events,
 * delivered with a reason, URL or bitrate where one applies.
 */
package app.rtmp.callback;

public interface RtmpEventListener {
    void onAuthErrorRtmp();

    void onAuthSuccessRtmp();

    void onConnectionFailedRtmp(String reason);

    void onConnectionStartedRtmp(String url);

    void onConnectionSuccessRtmp();

    void onDisconnectRtmp();

    void onNewBitrateRtmp(long bitrate);
}
