/*
 * Mirrors HMS room events into the broadcast repository while joining. Peer lists are mapped to
 * peer models and written to streamEventsState, role-change requests go to currentStreamState, and
 * the local role's name drives setAudioVolume. The join outcome goes through the callback as
 * success on join or failure on error. The remaining events are only logged.
 */
package app.hms.listener

import app.channels.PreferenceBoolCallback
import app.channels.ResultCallback
import app.util3.toPeerModel
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import live.hms.video.error.HMSException
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.HMSUpdateListener
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.sdk.models.trackchangerequest.HMSChangeTrackStateRequest
import timber.log.Timber

class RoomUpdateListener(val repo: BroadcastRepoImpl, val continuation: PreferenceBoolCallback) :
    HMSUpdateListener {

    override fun onChangeTrackStateRequest(details: HMSChangeTrackStateRequest) {
        Timber.d("joinAudioStream: onChangeTrackStateRequest $details")
    }

    /**
     * The callback passed in must also be a ResultCallback, or this cast throws
     * ClassCastException.
     */
    override fun onError(error: HMSException) {
        Timber.d("joinAudioStream: onError: Error:$error")
        (continuation as ResultCallback).onResult(Result.failure<Unit>(error))
    }

    /**
     * The room's peers are published before success is reported, and the volume step is skipped if
     * the local peer, its role or the role name is null.
     */
    override fun onJoin(room: HMSRoom) {
        Timber.d("joinAudioStream: onJoin")
        repo.streamEventsState.value = room.peerList.map { it.toPeerModel() }
        (continuation as ResultCallback).onResult(Result.success(Unit))
        room.localPeer?.hmsRole?.name?.let {
            repo.setAudioVolume(it)
        }
    }

    override fun onMessageReceived(message: HMSMessage) {
        Timber.d("joinAudioStream: onMessageReceived $message")
    }

    override fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer) {
        Timber.d("joinAudioStream: onPeerUpdate: Type=$type, Peer=$peer")
        // Only the local peer's own updates change the volume. The list that follows is rebuilt
        // from all of the SDK's current peers, not just the updated one.
        if (peer.isLocal) {
            repo.setAudioVolume(peer.hmsRole.name)
        }
        repo.streamEventsState.value = repo.hmsSdk.peers.map { it.toPeerModel() }
    }

    override fun onRoleChangeRequest(request: HMSRoleChangeRequest) {
        Timber.d("joinAudioStream: onRoleChangeRequest: Request=$request")
        repo.currentStreamState.value = request
    }

    override fun onRoomUpdate(type: HMSRoomUpdate, hmsRoom: HMSRoom) {
        Timber.d("joinAudioStream: onRoomUpdate")
        // The peer list carried by this update replaces whatever list was published before.
        repo.streamEventsState.value = hmsRoom.peerList.map { it.toPeerModel() }
    }

    override fun onTrackUpdate(type: HMSTrackUpdate, track: HMSTrack, peer: HMSPeer) {
        Timber.d("joinAudioStream: onTrackUpdate")
    }
}
