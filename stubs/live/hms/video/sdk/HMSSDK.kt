// Stand-in for 100ms's HMSSDK: an in-memory audio room on this device. It hands out tokens for room
// codes, keeps the peers and their roles, and answers through the SDK's callbacks; no audio flows.
package live.hms.video.sdk

import android.app.Application
import live.hms.video.error.HMSException
import live.hms.video.sdk.models.HMSConfig
import live.hms.video.sdk.models.HMSLocalPeer
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRemotePeer
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.role.HMSRole
import live.hms.video.signal.init.HMSTokenListener
import live.hms.video.signal.init.TokenRequest
import java.util.UUID

/**
 * Answers each call synchronously, before it returns, unlike 100ms, whose answers come from its
 * servers. A room code's token is a fixed prefix followed by the code, and join refuses any other
 * token. The local peer always joins as listener, and the roles are a fixed three.
 */
class HMSSDK private constructor(val application: Application) {

    class Builder(private val application: Application) {
        fun build(): HMSSDK = HMSSDK(application)
    }

    private val roleList = listOf(HMSRole("stage"), HMSRole("speaker"), HMSRole("listener"))
    private var listener: HMSUpdateListener? = null
    private var roomId: String? = null
    private var localPeer: HMSLocalPeer? = null
    private val remotePeers = mutableListOf<HMSRemotePeer>()

    fun getPeers(): List<HMSPeer> = listOfNotNull(localPeer) + remotePeers
    fun getRoles(): List<HMSRole> = roleList
    fun getLocalPeer(): HMSLocalPeer? = localPeer
    fun getRemotePeers(): List<HMSRemotePeer> = remotePeers.toList()

    /** The token names the room code; an empty code is refused. */
    fun getAuthTokenByRoomCode(tokenRequest: TokenRequest, options: Any?, listener: HMSTokenListener) {
        if (tokenRequest.roomCode.isBlank()) listener.onError(HMSException(400, "Empty room code"))
        else listener.onTokenSuccess("$TOKEN_PREFIX${tokenRequest.roomCode}")
    }

    /** Joins the token's room as a listener. */
    fun join(config: HMSConfig, hmsUpdateListener: HMSUpdateListener) {
        if (!config.authtoken.startsWith(TOKEN_PREFIX)) {
            hmsUpdateListener.onError(HMSException(401, "Invalid auth token"))
            return
        }
        listener = hmsUpdateListener
        roomId = config.authtoken.removePrefix(TOKEN_PREFIX)
        val peer = HMSLocalPeer(UUID.randomUUID().toString(), config.userName, role("listener"))
        localPeer = peer
        hmsUpdateListener.onJoin(room())
        hmsUpdateListener.onPeerUpdate(HMSPeerUpdate.PEER_JOINED, peer)
    }

    /** A peer that joins from elsewhere (the room's other side). */
    fun addRemotePeer(name: String, roleName: String): HMSRemotePeer {
        val peer = HMSRemotePeer(UUID.randomUUID().toString(), name, role(roleName))
        remotePeers.add(peer)
        listener?.onPeerUpdate(HMSPeerUpdate.PEER_JOINED, peer)
        listener?.onRoomUpdate(HMSRoomUpdate.ROOM_PEER_COUNT_UPDATED, room())
        return peer
    }

    /**
     * A forced change or a change of a remote peer takes effect at once; the local peer is asked
     * first, through onRoleChangeRequest.
     */
    fun changeRoleOfPeer(forPeer: HMSPeer, toRole: HMSRole, force: Boolean, hmsActionResultListener: HMSActionResultListener) {
        if (roomId == null || forPeer !in getPeers()) {
            hmsActionResultListener.onError(HMSException(404, "Peer not in room"))
            return
        }
        // Here the local peer is asked by itself: the app's own onRoleChangeRequest gets the
        // request with no requesting peer, and the role changes only once acceptChangeRole is
        // called.
        if (forPeer.isLocal && !force) {
            listener?.onRoleChangeRequest(HMSRoleChangeRequest(null, toRole))
        } else {
            setRole(forPeer, toRole)
        }
        hmsActionResultListener.onSuccess()
    }

    fun acceptChangeRole(hmsRoleChangeRequest: HMSRoleChangeRequest, hmsActionResultListener: HMSActionResultListener) {
        val peer = localPeer
        if (peer == null) {
            hmsActionResultListener.onError(HMSException(404, "Not in a room"))
            return
        }
        setRole(peer, hmsRoleChangeRequest.suggestedRole)
        hmsActionResultListener.onSuccess()
    }

    fun leave(hmsActionResultListener: HMSActionResultListener? = null) {
        roomId = null
        localPeer = null
        remotePeers.clear()
        listener = null
        hmsActionResultListener?.onSuccess()
    }

    private fun setRole(peer: HMSPeer, toRole: HMSRole) {
        peer.hmsRole = toRole
        listener?.onPeerUpdate(HMSPeerUpdate.ROLE_CHANGED, peer)
    }

    private fun role(name: String): HMSRole = roleList.first { it.name == name }

    private fun room(): HMSRoom = HMSRoom(roomId.orEmpty(), localPeer, getPeers())

    private companion object {
        const val TOKEN_PREFIX = "hms-room:"
    }
}
