// Stand-in for 100ms's TokenRequest: asks a room code's auth token for a user.
package live.hms.video.signal.init

data class TokenRequest(
    val roomCode: String,
    val userId: String? = null,
)
