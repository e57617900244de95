package app.broadcast

/**
 * The backend's id of a started stream and the RTMP URL to push it to.
 */
data class StreamCreatedResult(
    val streamId: String,
    val rtmpUrl: String
) {
    val url: String get() = rtmpUrl
}
