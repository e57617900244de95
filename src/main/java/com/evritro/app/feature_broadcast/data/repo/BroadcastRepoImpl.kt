/*
 * Wraps the stream backend, the Mux stream API, a socket connection and the HMS SDK behind one
 * repository that callers use to create, look up and list stream events, go live, join an audio
 * room and set remote audio volume. Most methods forward to one backend call and convert its
 * success value with the toStreamEvent mappers, while failures pass through the Result unchanged.
 * startStream chains calls in a fixed order: create the Mux stream, register the stream with the
 * backend, then announce it over the socket. joinAudioStream feeds room role change requests into
 * requestRole, and setAudioVolume acts on the peers of the joined room.
 */
package com.evritro.app.feature_broadcast.data.repo

import api.stream.MuxStreamApi
import api.stream.StreamApi
import app.broadcast.StreamCreatedResult
import app.mappers.toStreamEvent
import app.mappers.toStreamEvents
import paging.PageParams
import app.requests.toRequestBody
import app.settings.NewAssetSettings
import app.streamevent.model.StreamEventData
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.common.socket.data.SocketManagerImpl
import com.evritro.app.feature_broadcast.data.remote.model.AddStreamPromoterBody
import com.evritro.app.feature_broadcast.data.remote.model.create_mux_stream.request.CreateMuxStreamRequestBody
import com.evritro.app.feature_broadcast.data.remote.model.create_stream.StartStreamBody
import com.evritro.app.feature_broadcast.data.remote.model.socket.StartStreamEvent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import live.hms.video.error.HMSException
import live.hms.video.media.tracks.HMSTrack
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.HMSUpdateListener
import live.hms.video.sdk.models.HMSConfig
import live.hms.video.sdk.models.HMSMessage
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.HMSRoom
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.enums.HMSRoomUpdate
import live.hms.video.sdk.models.enums.HMSTrackUpdate
import live.hms.video.sdk.models.HMSRoleChangeRequest
import live.hms.video.sdk.models.trackchangerequest.HMSChangeTrackStateRequest
import settings.SettingsProvider
import timber.log.Timber

/**
 * Handles broadcasting streams. Interacts with HMS SDK and backend APIs.
 */
class BroadcastRepoImpl(val socket: SocketManagerImpl, private val api: StreamApi, private val muxApi: MuxStreamApi, val hmsSdk: HMSSDK) {
    val idSet = HashSet<String>()

    val currentStreamState = MutableStateFlow<StreamEvent?>(null)
    /**
     * Collectors see nothing until a non-null event has been stored in currentStreamState.
     */
    val currentStreamFlow = currentStreamState.filterNotNull()


    val streamEventsState = MutableStateFlow(emptyList<StreamEvent>())
    /**
     * A read-only view, so only this class can replace the list.
     */
    val streamEventsFlow = streamEventsState.asStateFlow()


    suspend fun createStreamEvent(streamEventData: StreamEventData): Result<StreamEvent> {
        // A new event is sent with a null image, while updateStreamEvent passes the caller's image
        // through to the request body.
        return api.createStream(
            streamEventData.toRequestBody(null)
        ).map{ it.toStreamEvent() }
    }

    suspend fun updateStreamEvent(
        streamId: String,
        streamEventData: StreamEventData,
        image: String?
    ): Result<StreamEvent> {
        return api.updateStream(streamId, streamEventData.toRequestBody(image)).map{ it.toStreamEvent() }
    }

    suspend fun getCategories(): Result<List<String>>{
        return api.getCategories()
    }

    suspend fun findStreamById(streamId: String): Result<StreamEvent> {
        return api.findStream(streamId).map{ it.toStreamEvent() }
    }


    /**
     * Any missing field in the Mux response throws IllegalStateException before the backend is
     * called, and a failing backend call also throws, because nothing here is wrapped in a Result.
     */
    suspend fun startStream(
        streamName: String,
        hmsToken: String
    ): StreamCreatedResult {
        val req = CreateMuxStreamRequestBody(
            playbackPolicy = listOf("public"),
            newAssetSettings = NewAssetSettings(playbackPolicy = listOf("public"))
        )

        val muxResponse = muxApi.createMuxStream(req)
        val streamKey = muxResponse.data?.streamKey
            ?: throw IllegalStateException("Failed to create MUX stream (101)")

        // Only the first playback id is used, and an empty list counts as missing.
        val playbackId = muxResponse.data?.playbackIds?.getOrNull(0)?.id
            ?: throw IllegalStateException("Failed to create MUX stream (102)")

        val id = muxResponse.data?.id ?: throw IllegalStateException("Failed to create MUX stream (103)")

        // The playback URL is the stored base URL with the playback id and ".m3u8" appended, so a
        // playback id of abc becomes the base followed by abc.m3u8.
        val createStreamRes = api.startStream(
            StartStreamBody(
                streamName,
                "${SettingsProvider.storedPlaybackUrl()}$playbackId.m3u8",
                hmsToken,
                id
            )
        )

        // The socket message is sent after the backend call because it carries the id the backend
        // returned.
        socket.sendMessage(
            StartStreamEvent(
                streamId = createStreamRes.id
            )
        )

        // The RTMP URL ends with the Mux stream key, which is never sent to the backend.
        return StreamCreatedResult(
            streamId = createStreamRes.id,
            rtmpUrl = "rtmp://global-live.mux.com:5222/app/$streamKey"
        )
    }


    /**
     * The flow is cold, so each collection starts a new join; it suspends until the SDK reports
     * joining or an error, then emits Unit once, and the error reaches the collector as an
     * exception.
     */
    fun joinAudioStream(token: String, userName: String): Flow<Unit> = flow {
        suspendCancellableCoroutine<Unit> { cont ->
            hmsSdk.join(
                HMSConfig(userName, token),
                object : HMSUpdateListener {
                    override fun onJoin(room: HMSRoom) {
                        // The listener outlives the join, so only the first outcome resumes
                        if (cont.isActive) cont.resume(Unit)
                    }

                    override fun onError(error: HMSException) {
                        if (cont.isActive) cont.resumeWithException(error)
                    }

                    override fun onPeerUpdate(type: HMSPeerUpdate, peer: HMSPeer) {}

                    override fun onRoomUpdate(type: HMSRoomUpdate, hmsRoom: HMSRoom) {}

                    override fun onTrackUpdate(type: HMSTrackUpdate, track: HMSTrack, peer: HMSPeer) {}

                    override fun onMessageReceived(message: HMSMessage) {}

                    // This listener stays registered after the join, so later role change requests
                    // also reach requestRole.
                    override fun onRoleChangeRequest(request: HMSRoleChangeRequest) { requestRole.value = request }

                    override fun onChangeTrackStateRequest(details: HMSChangeTrackStateRequest) {}

                    override fun onReconnecting(error: HMSException) {}

                    override fun onReconnected() {}
                }
            )
        }

        emit(Unit)
    }

    suspend fun getPublicLiveStreamsByMyContacts(pageParams: PageParams): Result<List<StreamEvent>> {
        return api.getFollowingStreams(
            pageParams.page,
            pageParams.limit
        ).map{ it.toStreamEvents() }
    }



    suspend fun getMyStreamEvents(pageParams: PageParams): Result<List<StreamEvent>> {
        return api.getMyEvents(
            pageParams.page,
            pageParams.limit
        ).map{ it.toStreamEvents() }
    }


    suspend fun getMyUpcomingStreamEvents(pageParams: PageParams): Result<List<StreamEvent>> {
        // The first argument is always false here; other pagination methods pass only page and
        // limit.
        return api.getUpcomingByFollowing(
            false,
            pageParams.page,
            pageParams.limit
        ).map{ it.toStreamEvents() }
    }



    suspend fun getUserStreamEvents(pageParams: PageParams, userId: String): Result<List<StreamEvent>> {
        return api.getUpcomingByUser(
            userId,
            pageParams.page,
            pageParams.limit
        ).map{ it.toStreamEvents() }
    }

    suspend fun getPublicLifeStreamEvents(pageParams: PageParams): Result<List<StreamEvent>> {
        return api.getLiveStreams(
            pageParams.page,
            pageParams.limit
        ).map{ it.toStreamEvents() }
    }


    suspend fun getMyPurchasedStreamEvents(pageParams: PageParams): Result<List<StreamEvent>> {
        return api.getPurchasedStreams(
            pageParams.page,
            pageParams.limit
        ).map{ it.toStreamEvents() }
    }

    suspend fun removePromoter(
        streamId: String,
        userId: String
    ): Result<Boolean>{
        // The success value is always true, so callers learn about failure only from the Result.
        return api.removePromoter(streamId, userId).map { true }
    }

    suspend fun addPromoter(streamId: String, userId: String, role: UserRole): Result<Boolean> {
        return api.addPromoter(
            AddStreamPromoterBody(streamId = streamId, userId = userId, streamPromoterRole = role.name)
        ).map { true }
    }

    suspend fun getUserCurrentStream(userId: String): Result<StreamEvent?> {
        // A null backend response becomes a successful null rather than a failure.
        return api.getLiveStreamByUser(userId).map{ it?.toStreamEvent() }
    }

    suspend fun acceptStreamInvite(streamId: String): Result<Boolean> {
        return api.acceptInvite(streamId).map { true }
    }

    /**
     * The role change the room asked of this peer, null once answered.
     */
    val requestRole = MutableStateFlow<HMSRoleChangeRequest?>(null)

    /**
     * A private event is found like any other stream.
     */
    suspend fun findPrivateEventById(eventId: String): Result<StreamEvent> = findStreamById(eventId)

    /**
     * Behaves exactly like findPrivateEventById; both forward to findStreamById.
     */
    suspend fun getPrivateEvent(eventId: String): Result<StreamEvent> = findStreamById(eventId)

    /**
     * Forwards to the companion version with this repository.
     */
    fun setAudioVolume(section: String) = setAudioVolume(this, section)

    companion object{
        /**
         * Sets the volume of every remote peer's audio track for the given section
         * */
        @JvmStatic
        fun setAudioVolume(repo: BroadcastRepoImpl, section: String){
            // The section "speaker" leaves every volume unchanged, "stage" sets 10.0, and any
            // other section, an empty one included, sets 0.0 and so mutes remote audio.
            if(section != "speaker"){
                val volume = when(section){
                    "stage" -> 10.0
                    else -> 0.0
                }

                Timber.d("AudioHandle: setVolume HMS: $volume")

                // Only peers in the room at call time are changed, so a peer that joins later
                // keeps its default volume until this runs again; peers without an audio track are
                // skipped.
                repo.hmsSdk.getRemotePeers().forEach {
                    it.audioTrack?.let {
                        it.setVolume(volume)
                    }
                }
            }
        }
    }
}
