package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_live_streams.domain.usecase.GetPublicStreamsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseModule15 : (Scope, ParametersHolder) -> GetPublicStreamsUseCase {
	override operator fun invoke(p1: Scope, p2: ParametersHolder): GetPublicStreamsUseCase {
		val broadcastRepo = p1.get<BroadcastRepoImpl>()

		val coroutines = p1.get<CoroutineDispatcher>()

		// The repo is resolved before CoroutineDispatcher, and the constructor takes them in that same order.
		return GetPublicStreamsUseCase(
            broadcastRepo, coroutines
        )
	}
}
