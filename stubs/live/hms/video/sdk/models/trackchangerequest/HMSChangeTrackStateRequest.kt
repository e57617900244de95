// Stand-in for 100ms's HMSChangeTrackStateRequest: a peer asks to mute or unmute a track.
package live.hms.video.sdk.models.trackchangerequest

import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.models.HMSPeer

data class HMSChangeTrackStateRequest(
    val track: HMSTrack,
    val requestedBy: HMSPeer?,
    val mute: Boolean,
)
