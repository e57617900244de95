/*
 * Koin definition that assembles a BroadcastViewModel from a SavedStateHandle passed as a
 * definition parameter and eleven collaborators resolved from the scope: the broadcast repository
 * and use cases, the socket payload wrapper, the stream repository and config, notifications and
 * photo capture. The handle is read from the parameters first and throws
 * DefinitionParameterException when absent, before any scope lookup runs. The resolved values then
 * go straight into the constructor in a fixed order.
 */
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import socket.SocketPayloadWrapper

internal object BroadcastViewModelDefinition : Function2<Scope, ParametersHolder, BroadcastViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): BroadcastViewModel {
        // The SavedStateHandle is passed in as a definition parameter, not resolved from the scope
        val savedState: SavedStateHandle = p2.getOrNull(SavedStateHandle::class)
            ?: throw DefinitionParameterException(
                "No value found for type '" + SavedStateHandle::class.getFullName() + "'"
            )

        // The fully qualified name refers to the same BroadcastRepository imported above. It is
        // the repository type, distinct from the BroadcastRepositoryUseCase resolved further down.
        val broadcastRepositoryProvider: com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepository =
            p1.get(com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepository::class)
        // The value is a JoinAudioStreamUseCase, whatever the variable is called, and it fills the
        // constructor's third slot.
        val broadcastJoinUseCase: JoinAudioStreamUseCase =
            p1.get(JoinAudioStreamUseCase::class)

        val broadcastStopUseCase: BroadcastStopUseCase =
            p1.get(BroadcastStopUseCase::class)

        val broadcastRepositoryUseCase: BroadcastRepositoryUseCase =
            p1.get(BroadcastRepositoryUseCase::class)

        val socketPayloadProvider: SocketPayloadWrapper = p1.get(SocketPayloadWrapper::class)

        val broadcastSessionUseCase: BroadcastSessionUseCase =
            p1.get(BroadcastSessionUseCase::class)

        val broadcastViewerUseCase: BroadcastViewerUseCase =
            p1.get(BroadcastViewerUseCase::class)

        // StreamRepository and StreamConfig come from the streaming package outside this feature,
        // but they resolve from the same scope as the rest.
        val streamRepositoryProvider: StreamRepository = p1.get(StreamRepository::class)

        val streamConfig: StreamConfig = p1.get(StreamConfig::class)

        val notificationRepository: NotificationRepository =
            p1.get(NotificationRepository::class)

        val capturePhotoUseCase: CapturePhotoUseCase = p1.get(CapturePhotoUseCase::class)

        // All twelve arguments are positional, so this list must follow the constructor's
        // parameter order.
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
