package com.evritro.app.common.di

import streaming.StreamConfig
import streaming.StreamRepository
import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepository
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepositoryUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastSessionUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastStopUseCase
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastViewerUseCase
import com.evritro.app.feature_broadcast.domain.usecase.JoinAudioStreamUseCase
import com.evritro.app.feature_broadcast.presenter.broadcast.BroadcastViewModel
import com.evritro.app.feature_live_streams.domain.usecase.CapturePhotoUseCase
import notifications.NotificationRepository
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope
import socket.SocketPayloadWrapper

internal object BroadcastViewModelDefinition : Function2<Scope, Ob.a_2, BroadcastViewModel> {
    /**
     * When the caller supplies no SavedStateHandle, this throws DefinitionParameterException
     * naming that type, and none of the later lines run.
     */
    override fun invoke(
        p1: Scope,
        p2: Ob.a_2,
    ): BroadcastViewModel {
        // The SavedStateHandle is passed in as a definition parameter, not resolved from the scope
        val savedState: SavedStateHandle = p2.c(SavedStateHandle::class)
            ?: throw DefinitionParameterException(
                "No value found for type '" + Sb.a_2.a(SavedStateHandle::class) + "'"
            )

        // Fully qualified even though BroadcastRepository is also imported; both refer to the same
        // class in the feature_broadcast use-case package.
        val broadcastRepositoryProvider: com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepository =
            p1.b(null, com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepository::class, null)
        val broadcastJoinUseCase: JoinAudioStreamUseCase =
            p1.b(null, JoinAudioStreamUseCase::class, null)

        val broadcastStopUseCase: BroadcastStopUseCase =
            p1.b(null, BroadcastStopUseCase::class, null)

        val broadcastRepositoryUseCase: BroadcastRepositoryUseCase =
            p1.b(null, BroadcastRepositoryUseCase::class, null)

        val socketPayloadProvider: SocketPayloadWrapper = p1.b(null, SocketPayloadWrapper::class, null)

        val broadcastSessionUseCase: BroadcastSessionUseCase =
            p1.b(null, BroadcastSessionUseCase::class, null)

        val broadcastViewerUseCase: BroadcastViewerUseCase =
            p1.b(null, BroadcastViewerUseCase::class, null)

        val streamRepositoryProvider: StreamRepository = p1.b(null, StreamRepository::class, null)

        val streamConfig: StreamConfig = p1.b(null, StreamConfig::class, null)

        val notificationRepository: NotificationRepository =
            p1.b(null, NotificationRepository::class, null)

        val capturePhotoUseCase: CapturePhotoUseCase = p1.b(null, CapturePhotoUseCase::class, null)

        // Twelve positional arguments with the handle first; keep this order in step with the
        // BroadcastViewModel constructor.
        return BroadcastViewModel(
            savedState,
            broadcastRepositoryProvider,
            broadcastJoinUseCase,
            broadcastStopUseCase,
            broadcastRepositoryUseCase,
            socketPayloadProvider,
            broadcastSessionUseCase,
            broadcastViewerUseCase,
            streamRepositoryProvider,
            streamConfig,
            notificationRepository,
            capturePhotoUseCase
        )
    }
}
