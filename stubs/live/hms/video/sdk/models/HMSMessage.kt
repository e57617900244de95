// Stand-in for 100ms's HMSMessage: a chat message of the room.
package live.hms.video.sdk.models

data class HMSMessage(
    val message: String,
    val sender: HMSPeer?,
)
