/*
 * Runs the live stream pager screen as one event pipeline: UI events go into eventFlow through
 * processEvent, each event type becomes a VideoPagerResult, and the results are reduced into state
 * and mapped into one-off effects. stateFlow holds the raw stream list and keeps the player's
 * playlist in step with it. Settling on a page also drives the watch cycle: setUpStreams calls
 * stopLastStream and then startWatching, which share currentStream, watchJob and isWatchSent. The
 * single ExoAppPlayer is created on the first settled page once streams exist, and it is released
 * in onCleared.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import app.player.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import audiostream.AudioStreamUseCase
import audiostream.ParticipantsRepository
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.feature_ads.domain.usecase.LoadAdsUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastStopUseCase
import com.evritro.app.feature_broadcast.domain.usecase.HandleRoleChangeRequestUseCase
import com.evritro.app.feature_broadcast.domain.usecase.JoinAudioStreamUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleBlockUserUseCase
import com.evritro.app.feature_live_streams.data.remote.model.socket.StopWatchLiveStreamEvent
import com.evritro.app.feature_live_streams.domain.usecase.CapturePhotoUseCase
import com.evritro.app.feature_live_streams.domain.usecase.GetPublicStreamsUseCase
import com.evritro.app.feature_live_streams.domain.usecase.GetRunningLiveStream
import com.evritro.app.feature_live_streams.presenter.exo.data.ExoDataSource
import com.evritro.app.feature_live_streams.presenter.exo.data.toMediaItem
import com.evritro.app.feature_live_streams.presenter.exo.players.ExoAppPlayer
import com.evritro.app.feature_live_streams.presenter.player.models.PlayerState
import com.evritro.app.feature_stream_chat.domain.PostStreamMessageUseCase
import extensions.launchJob
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import com.evritro.app.feature_notifications.domain.repository.NotificationsRepository as NotificationRepository
import app.livestream.ui.LiveStreamItemUiModel
import app.flow.SavedStateHolder
import com.evritro.app.feature_live_streams.data.remote.model.socket.StartWatchLiveStreamEvent
import socket.SocketChatRepositoryImpl
import socket.StreamMessagesUseCase
import socket.WatchersCountUseCase
import timber.log.Timber
import app.analytics.AnalyticsLogger
import videopager.VideoPagerEffect
import videopager.VideoPagerEvent
import videopager.VideoPagerResult
import videopager.ViewState

/**
 * The player, stream list and page index live in ViewState, so this class and the helpers read
 * them from state.value rather than keeping their own copies.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class VideoPagerViewModel(
    private val getRunningLiveStream: GetRunningLiveStream,
    private val getPublicStreams: GetPublicStreamsUseCase,
    loadAds: LoadAdsUseCase,
    private val postStreamMessage: PostStreamMessageUseCase,
    private val notificationRepository: NotificationRepository,
    private val socketPayloadCarrier: StreamMessagesUseCase,
    private val socketPayloadBox: SocketChatRepositoryImpl,
    private val socketPayloadHolder: WatchersCountUseCase,
    private val socketPayloadWrapper: SocketChatRepositoryImpl,
    private val joinAudioStream: JoinAudioStreamUseCase,
    internal val handleRoleChangeRequest: HandleRoleChangeRequestUseCase,
    participantsRepository: ParticipantsRepository,
    private val toggleBlockUser: ToggleBlockUserUseCase,
    private val viewersStateHolder: AudioStreamUseCase,
    private val broadcastStop: BroadcastStopUseCase,
    private val capturePhoto: CapturePhotoUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val savedState: SavedStateHolder,
    initialState: ViewState,
) : ViewModel() {

    /**
     * The single entry point for every event. A MutableSharedFlow has no replay by default, so an
     * event emitted while nothing collects is dropped.
     */
    private val eventFlow = MutableSharedFlow<Any>()
    val state: StateFlow<ViewState>
    val effects: Flow<VideoPagerEffect>
    private val participantsCount = participantsRepository.store.participants.map { it.size }
    /**
     * The last stream list loaded, from either the single-user or the public-streams path. It
     * feeds the player's playlist and gates player creation.
     */
    private val stateFlow = MutableStateFlow(emptyList<StreamEvent>())

    /**
     * The stream whose watch cycle is running; null when none is. setUpStreams compares against it
     * so that re-settling on the same stream does not restart the cycle.
     */
    private var currentStream: StreamEvent? = null

    private var watchJob: Job? = null
    /**
     * True only once the start-watch event has actually been emitted, so a stop event is sent only
     * for a start that went out.
     */
    private val isWatchSent = AtomicBoolean(false)

    /**
     * The pipelines are built before the first event is sent, so every event type already has a
     * collector when the opening event arrives.
     */
    init {
        val events = eventFlow
            .onSubscription { }
            .shareIn(viewModelScope, SharingStarted.Eagerly)

        val playerLifecycleEvents = events.filterIsInstance<VideoPagerEvent.PlayerLifecycle>()
        // With the ...Latest operators, a new event of one type cancels work still running for the
        // previous one. For example, a second LoadPublicStreams stops polling for the first
        // streamId. Sharing the merged results eagerly means each use case runs once per event,
        // not once per collector of state or effects.
        val results = merge(
            events.filterIsInstance<VideoPagerEvent.LoadUserStream>()
                .mapLatest { event ->
                    VideoPagerResult.LoadStreams(toStreamItems(listOfNotNull(getRunningLiveStream(event.userId).getOrNull())))
                }
                .onEach { result -> stateFlow.value = result.items.map { it.stream } },
            events.filterIsInstance<VideoPagerEvent.LoadPublicStreams>()
                .flatMapLatest { event -> getPublicStreams.poll(event.streamId, event.type) }
                .onEach { streams -> stateFlow.value = streams }
                .map { streams -> VideoPagerResult.LoadStreams(toStreamItems(streams)) },
            events.filterIsInstance<VideoPagerEvent.LiveAudioData>()
                .flatMapLatest { event -> viewersStateHolder(event.streamId) }
                .filterNotNull()
                .map { data -> VideoPagerResult.LiveAudioData(data) },
            events.filterIsInstance<VideoPagerEvent.LoadStreamMessages>()
                .flatMapLatest { event -> socketPayloadCarrier(event.streamId) }
                .map { messages -> VideoPagerResult.StreamMessages(messages) },
            events.filterIsInstance<VideoPagerEvent.WatcherNumber>()
                .flatMapLatest { event -> socketPayloadHolder(event.streamId) }
                .map { count -> VideoPagerResult.WatcherNumber(count) },
            merge(
                playerLifecycleEvents.mapLatest { event -> VideoPagerResult.PlayerLifecycle(event) },
                events.filterIsInstance<VideoPagerEvent.PageSettled>()
                    .filter { stateFlow.value.isNotEmpty() && state.value.player == null }
                    .flatMapLatest { createPlayer() }
            ),
            events.filterIsInstance<VideoPagerEvent.PageSettled>()
                .onEach { event -> setUpStreams(event.page) }
                .mapLatest { event -> VideoPagerResult.PageSettled(event.page) },
            events.filterIsInstance<VideoPagerEvent.FinishStream>()
                .mapLatest { VideoPagerResult.FinishStream },
            events.filterIsInstance<VideoPagerEvent.OnBack>()
                .mapLatest { VideoPagerResult.OnBack },
            events.filterIsInstance<VideoPagerEvent.Menu>()
                .mapLatest { event -> VideoPagerResult.Menu(event.stream) },
            events.filterIsInstance<VideoPagerEvent.OnSound>()
                .mapLatest { event -> VideoPagerResult.OnSound(event.soundEnabled) },
            events.filterIsInstance<VideoPagerEvent.OnCapture>()
                .transformLatest {
                    // The shutter rests for 3 s after a shot, whether or not a frame code was read
                    emit(VideoPagerResult.OnCapture)
                    // transformLatest restarts this wait on every tap, so a second OnCapture 1 s
                    // after the first cancels the pending CaptureEnabled. The shutter then
                    // re-enables 3 s after the last tap.
                    delay(3000)
                    emit(VideoPagerResult.CaptureEnabled)
                },
            events.filterIsInstance<VideoPagerEvent.OnReport>()
                .mapLatest { event -> VideoPagerResult.OnReport(event.streamId) },
            events.filterIsInstance<VideoPagerEvent.FrameIdGenerated>()
                .mapLatest { event ->
                    // Analytics records success or failure of the shot either way.
                    val result = capturePhoto(event.stream.id, event.frameId)
                    AnalyticsLogger.logTakePicture(event.stream.id, result.isSuccess)
                    VideoPagerResult.FrameIdGenerated(result)
                },
            events.filterIsInstance<VideoPagerEvent.OnChat>()
                .mapLatest { VideoPagerResult.OnChat },
            events.filterIsInstance<VideoPagerEvent.OnSendMessage>()
                .transformLatest { event ->
                    postStreamMessage(event.streamId, event.message)
                    // MessageSent is emitted only after postStreamMessage returns. A newer
                    // OnSendMessage cancels a post still in progress, so only the last one
                    // reports.
                    emit(VideoPagerResult.MessageSent)
                },
            events.filterIsInstance<VideoPagerEvent.OnBlock>()
                .mapLatest { event ->
                    toggleBlockUser(event.userId)
                    // The result carries the user id after toggleBlockUser has finished.
                    VideoPagerResult.OnBlock(event.userId)
                },
            events.filterIsInstance<VideoPagerEvent.OpenProfile>()
                .mapLatest { event -> VideoPagerResult.OpenProfile(event.userId) },
            events.filterIsInstance<VideoPagerEvent.OnCameraShutterSound>()
                .mapLatest { VideoPagerResult.OnCameraShutterSound },
        ).shareIn(viewModelScope, SharingStarted.Eagerly)

        // Each result's reduce builds the next ViewState from the previous one, starting at
        // initialState. stateIn keeps the latest value readable synchronously through state.value.
        state = results
            .scan(initialState) { state, result -> result.reduce(state) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialState)

        // Effects are not shared, so each collector gets its own subscription to the shared
        // results. Only results emitted while it collects reach it.
        effects = merge(
            results.filterIsInstance<VideoPagerResult.PageSettled>()
                .mapLatest { VideoPagerEffect.NewPageSettled },
            results.filterIsInstance<VideoPagerResult.PlayerError>()
                .mapLatest { result -> VideoPagerEffect.PlayerError(result.error) },
            results.filterIsInstance<VideoPagerResult.FinishStream>()
                .mapLatest { VideoPagerEffect.FinishStream },
            results.filterIsInstance<VideoPagerResult.OnBack>()
                .mapLatest { VideoPagerEffect.OnBack },
            results.filterIsInstance<VideoPagerResult.Menu>()
                .mapLatest { result -> VideoPagerEffect.Menu(result.stream) },
            results.filterIsInstance<VideoPagerResult.OpenProfile>()
                .mapLatest { result -> VideoPagerEffect.OpenProfile(result.userId) },
            results.filterIsInstance<VideoPagerResult.OnCameraShutterSound>()
                .mapLatest { VideoPagerEffect.PlayCameraShutterSound },
        )
        // When the stream list changes, an existing player's playlist is replaced. Before a player
        // exists nothing happens here, and createPlayer seeds the playlist from state.value.list
        // instead.
        stateFlow.onEach { streams -> state.value.player?.playlistOf(streams) }.launchIn(viewModelScope)
        // The opening event comes from startEvent with the saved state and is sent last, so it
        // follows the same path as any UI event.
        processEvent(startEvent(savedState.savedState))
    }

    /**
     * Any object is accepted, but one whose type matches no filterIsInstance above produces no
     * result and is ignored.
     */
    fun processEvent(event: Any) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    private var type: StreamEventType? = null

    /**
     * Releases the ExoPlayer wrapped by the state's player, if one was ever created.
     */
    override fun onCleared() {
        state.value.player?.player?.release()
    }

    /**
     * Starts the watch cycle for a stream. Callers run stopLastStream first so that only one cycle
     * is live.
     */
    fun startWatching(stream: StreamEvent, interval: Long = 6000L) {
        val T = "LiveStreamWatcher"
        Timber.tag(T).d("Start Watch Stream: ${stream.id}")

        // The start event goes out only after the viewer has stayed for interval ms (6000 by
        // default). If the job is cancelled earlier, isWatchSent stays false and no stop event
        // follows.
        watchJob =
            launchJob {
                delay(interval)
                socketPayloadWrapper.emit(StartWatchLiveStreamEvent(streamId = stream.id))
                isWatchSent.set(true)
            }

        currentStream = stream
        // Each event returned by watchEvents for this stream id is sent through processEvent, so
        // the matching pipelines switch to the new stream.
        watchEvents(stream.id).forEach(::processEvent)
    }

    /**
     * Does nothing when currentStream is null, so it is safe to call repeatedly.
     */
    suspend fun stopLastStream() {
        val value = state.value
        val list = value.list
        val current = if (!list.isNullOrEmpty()) list[value.index] else null

        currentStream?.let { streamData ->
            val T = "LiveStreamWatcher"
            val streamId = streamData.id
            Timber.tag(T).d("Stop Watch Stream: $streamId")

            watchJob?.cancel()
            currentStream = null
            // getAndSet pairs one stop with one sent start. Leaving after 7 s sends the start and
            // then the stop with broadcastStop. Leaving after 2 s cancels the job before the
            // start, so nothing is sent.
            if (isWatchSent.getAndSet(false)) {
                Timber.d("Sending StopWatchLiveStreamEvent for streamId: $streamId")
                socketPayloadBox.emit(StopWatchLiveStreamEvent(streamId = streamId))
                broadcastStop().launchIn(viewModelScope)
            }
        }
    }

    /**
     * Runs from the PageSettled pipeline before that page's PageSettled result is reduced, so it
     * reads the list but not a new index from state.
     */
    suspend fun setUpStreams(position: Int) {
        val value = state.value
        val list = value.list
        // With no streams loaded, any running watch cycle is ended.
        if (list.isNullOrEmpty()) {
            stopLastStream()
            return
        }
        // A page holding another item type, or no stream, leaves the current watch cycle
        // untouched.
        val item = list[position] as? LiveStreamItemUiModel ?: return

        val stream = item.stream ?: return

        // Re-settling on the stream already watched keeps its timer and any sent start.
        if (currentStream?.id == stream.id) {
            return
        }
        stopLastStream()
        startWatching(stream)
    }

    /**
     * Only called when the PageSettled filter has seen no player in state. The check fails fast if
     * one exists anyway.
     */
    private suspend fun createPlayer(): Flow<VideoPagerResult> {
        check(state.value.player == null) {
            "Tried to create a player when one already exists"
        }
        val player = ExoAppPlayer(
            ExoPlayer.Builder(analyticsTracker.context).build().apply {
                // Loops the current item instead of advancing when it ends.
                repeatMode = Player.REPEAT_MODE_ONE
            },
            ExoDataSource(Dispatchers.Default)
        )
        // When the list is null the player starts with no media items, and the stateFlow observer
        // fills it once streams load.
        state.value.list?.let { list ->
            player.setUpWith(
                mediaItems = ArrayList(list.map { it.toDetails().toMediaItem() }),
                persistedState = savedState.savedState.get<PlayerState>("player_state")
            )
        }
        // CreatePlayer comes first so the reducer stores the player. Errors and events then keep
        // flowing for as long as this inner flow is collected, since later PageSettled events are
        // filtered out while a player exists.
        return merge(
            flowOf(VideoPagerResult.CreatePlayer(player)),
            player.errors().map { error -> VideoPagerResult.PlayerError(error) },
            player.events().map { event -> VideoPagerResult.PlayerEvent(event) }
        )
    }

    // Keeps the items already shown (and their sound setting) for streams that are still present
    private fun toStreamItems(list: List<StreamEvent>): List<LiveStreamItemUiModel> {
        // Reads the items already in state, ignoring any entries that are not stream items.
        val current = state.value.list?.filterIsInstance<LiveStreamItemUiModel>()

        // On the first load every stream gets a fresh item with its default sound setting.
        return if (current.isNullOrEmpty()) {
            list.map { LiveStreamItemUiModel(it) }
        } else {
            // New streams inherit the sound setting of the first existing item. With items for A
            // (sound off) and B, a new list A, C reuses A's item and creates C with sound off,
            // while B is dropped.
            val soundEnabled = current.firstOrNull()?.soundEnabled ?: true

            list.map {
                // Matching is by stream id, so a reused item keeps its old stream object even if
                // the new list holds a changed copy.
                current.firstOrNull { item ->
                    item.stream.id == it.id
                } ?: LiveStreamItemUiModel(it, soundEnabled = soundEnabled)
            }
        }
    }
}
