// Stand-in for 100ms's HMSRoom: the joined room and its peers.
package live.hms.video.sdk.models

data class HMSRoom(
    val roomId: String,
    val localPeer: HMSLocalPeer?,
    val peerList: List<HMSPeer>,
)
