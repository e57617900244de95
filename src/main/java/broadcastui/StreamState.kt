package broadcastui

import app.broadcast.StreamCreatedResult

/**
 * The broadcast screen's stream: started with its RTMP URL, or finished.
 */
data class StreamStarted(val stream: StreamCreatedResult?)

object StreamFinished
