package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_live_streams.domain.usecase.GetRunningLiveStream
import kotlinx.coroutines.b_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseModule16 : (Scope, ParametersHolder) -> GetRunningLiveStream {
	override operator fun invoke(p1: Scope, p2: ParametersHolder): GetRunningLiveStream {
		val coroutines = p1.get<b_2>()

		val broadcastRepo = p1.get<BroadcastRepoImpl>()

		// b_2 is resolved first, but the constructor takes the repo first, so keep positional
		// order when editing.
		return GetRunningLiveStream(
            broadcastRepo, coroutines
        )
	}
}
