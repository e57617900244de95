/*
 * Carries one transcript segment whose fields are tagged with b_2 keys, and finds its speaker by
 * peer ID through the SDK store.
 */
package live.hms.video.sdk.transcripts

import H5.b_2
import live.hms.video.sdk.SDKStore
import live.hms.video.sdk.models.HMSPeer

data class HmsTranscript(
    @b_2("start") val start: Int ,
    @b_2("end") val end: Int ,
    @b_2("transcript") val transcript: String,
    @b_2("peer_id") val peerId: String,
    @b_2("final") val isFinal: Boolean,
) {
    /**
     * Must be assigned before peer is read, or lateinit access throws.
     */
    internal lateinit var store: SDKStore

    val peer: HMSPeer?
        get() {
            return store.getPeerById(peerId)
        }
}
