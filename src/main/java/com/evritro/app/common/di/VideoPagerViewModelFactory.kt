/*
 * Koin definition function for VideoPagerViewModel. It resolves eighteen unqualified dependencies
 * from the scope: stream, ad, chat and notification helpers, four socket payload types,
 * participant and moderation use cases, photo capture, analytics and the SavedStateHolder. It also
 * derives the initial ViewState from saved player state by passing the stored media item index as
 * that ViewState's third constructor argument. The SavedStateHolder is looked up twice, once as a
 * plain argument and once to read that index.
 */
package com.evritro.app.common.di

import app.player.AnalyticsTracker
import com.evritro.app.feature_ads.domain.usecase.LoadAdsUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastStopUseCase
import com.evritro.app.feature_broadcast.domain.usecase.HandleRoleChangeRequestUseCase
import com.evritro.app.feature_broadcast.domain.usecase.JoinAudioStreamUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleBlockUserUseCase
import com.evritro.app.feature_live_streams.domain.usecase.CapturePhotoUseCase
import com.evritro.app.feature_live_streams.domain.usecase.GetPublicStreamsUseCase
import com.evritro.app.feature_live_streams.domain.usecase.GetRunningLiveStream
import com.evritro.app.feature_live_streams.presenter.player.models.PlayerState
import com.evritro.app.feature_live_streams.presenter.videopager.vm.VideoPagerViewModel
import com.evritro.app.feature_stream_chat.domain.PostStreamMessageUseCase
import notifications.NotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import participants.ParticipantsPolicy
import participants.ParticipantsRepository
import app.flow.SavedStateHolder
import socket.SocketPayloadBox
import socket.SocketPayloadCarrier
import socket.SocketPayloadHolder
import socket.SocketPayloadWrapper
import viewstate.ViewState

object VideoPagerViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The second SavedStateHolder lookup is separate from the savedStateHolder argument. Both
     * refer to the same object only if Koin returns a shared instance for that type.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Worked case: if savedState holds a PlayerState under "player_state" with mediaItemIndex
        // 3, the third ViewState argument is 3. If the key is absent or its value is null, the
        // elvis operator yields 0. The other four ViewState arguments are always null, false,
        // false and null.
        return VideoPagerViewModel(
            getRunningMainScreenLiveStream = p1.get(
                clazz = GetRunningLiveStream::class,
                qualifier = null
            ),
            getPublicStreamsUseCase = p1.get(clazz = GetPublicStreamsUseCase::class, qualifier = null),
            loadAdsUseCase = p1.get(clazz = LoadAdsUseCase::class, qualifier = null),
            postStreamMessageUseCase = p1.get(clazz = PostStreamMessageUseCase::class, qualifier = null),
            notificationRepository = p1.get(clazz = NotificationRepository::class, qualifier = null),
            socketPayloadCarrier = p1.get(clazz = SocketPayloadCarrier::class, qualifier = null),
            socketPayloadBox = p1.get(clazz = SocketPayloadBox::class, qualifier = null),
            socketPayloadHolder = p1.get(clazz = SocketPayloadHolder::class, qualifier = null),
            socketPayloadWrapper = p1.get(clazz = SocketPayloadWrapper::class, qualifier = null),
            joinAudioStreamUseCase = p1.get(clazz = JoinAudioStreamUseCase::class, qualifier = null),
            handleRoleChangeRequestUseCase = p1.get(
                clazz = HandleRoleChangeRequestUseCase::class,
                qualifier = null
            ),
            participantsRepository = p1.get(clazz = ParticipantsRepository::class, qualifier = null),
            toggleBlockUserUseCase = p1.get(clazz = ToggleBlockUserUseCase::class, qualifier = null),
            participantsPolicy = p1.get(clazz = ParticipantsPolicy::class, qualifier = null),
            broadcastStopUseCase = p1.get(clazz = BroadcastStopUseCase::class, qualifier = null),
            capturePhotoUseCase = p1.get(clazz = CapturePhotoUseCase::class, qualifier = null),
            analyticsTracker = p1.get(clazz = AnalyticsTracker::class, qualifier = null),
            savedStateHolder = p1.get(clazz = SavedStateHolder::class, qualifier = null),
            // Start at the media item index kept in the saved player state, or 0
            initialViewState = ViewState(
                null,
                false,
                p1.get<SavedStateHolder>(
                    clazz = SavedStateHolder::class,
                    qualifier = null
                ).savedState.get<PlayerState>("player_state")?.mediaItemIndex ?: 0,
                false,
                null,
            ),
        )
    }
}
