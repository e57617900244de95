// Stand-in for 100ms's peers: a participant of the room with its role and audio track.
package live.hms.video.sdk.models

import live.hms.video.media.tracks.HMSAudioTrack
import live.hms.video.media.tracks.HMSLocalAudioTrack
import live.hms.video.media.tracks.HMSRemoteAudioTrack
import live.hms.video.sdk.models.role.HMSRole

/**
 * Every peer has an audio track from construction, named after its peer id; in 100ms it stays null
 * until a track is published.
 */
abstract class HMSPeer(
    val peerID: String,
    val name: String,
    val isLocal: Boolean,
    hmsRole: HMSRole,
) {
    var hmsRole: HMSRole = hmsRole
        internal set

    abstract val audioTrack: HMSAudioTrack?

    override fun toString(): String = "HMSPeer(peerID=$peerID, name=$name, role=${hmsRole.name})"
}

class HMSLocalPeer(peerID: String, name: String, hmsRole: HMSRole) : HMSPeer(peerID, name, true, hmsRole) {
    override val audioTrack: HMSLocalAudioTrack = HMSLocalAudioTrack("$peerID-audio")
}

class HMSRemotePeer(peerID: String, name: String, hmsRole: HMSRole) : HMSPeer(peerID, name, false, hmsRole) {
    override val audioTrack: HMSRemoteAudioTrack = HMSRemoteAudioTrack("$peerID-audio")
}
