/*
 * Assembles a CapturePhotoUseCase from five Scope lookups: the socket chat repository, the
 * broadcast repo, the model release repository, StreamShotTracker and CoroutineDispatcher. Each is
 * fetched by its concrete type and passed straight to the constructor.
 */
package com.evritro.app.common.di

import chat.SocketChatRepositoryImpl
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_broadcast.data.repo.StreamShotTracker
import com.evritro.app.feature_live_streams.domain.usecase.CapturePhotoUseCase
import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseModule17 : (Scope, ParametersHolder) -> CapturePhotoUseCase {
	override operator fun invoke(p1: Scope, p2: ParametersHolder): CapturePhotoUseCase {
		// The lookups run one after another, so if any definition is missing, get throws at that
		// point and the remaining lookups and the constructor call are skipped.
		val socketChatRepository = p1.get<SocketChatRepositoryImpl>()

		val broadcastRepo = p1.get<BroadcastRepoImpl>()

		val modelReleaseRepository = p1.get<ModelReleaseRepositoryImpl>()

		val streamShotTracker = p1.get<StreamShotTracker>()

		val coroutines = p1.get<CoroutineDispatcher>()

		// Arguments follow constructor order: chat repo, broadcast repo, model release repo, shot
		// tracker, then CoroutineDispatcher.
		return CapturePhotoUseCase(
            socketChatRepository, broadcastRepo, modelReleaseRepository, streamShotTracker, coroutines
        )
	}
}
