package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_live_streams.domain.usecase.GetRunningLiveStream
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseModule16 : (Scope, ParametersHolder) -> GetRunningLiveStream {
	override operator fun invoke(p1: Scope, p2: ParametersHolder): GetRunningLiveStream {
		val coroutines = p1.get<CoroutineDispatcher>()

		val broadcastRepo = p1.get<BroadcastRepoImpl>()

		// CoroutineDispatcher is resolved first, but the constructor takes the repo first, so keep positional
		// order when editing.
		return GetRunningLiveStream(
            broadcastRepo, coroutines
        )
	}
}
