package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_stream_events.domain.GetCategories
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseModule12 : (Scope, ParametersHolder) -> GetCategories {
	override operator fun invoke(p1: Scope, p2: ParametersHolder): GetCategories {
		val coroutines = p1.get<CoroutineDispatcher>()

		val broadcastRepo = p1.get<BroadcastRepoImpl>()

		// Resolution order differs from argument order: the repo is passed first and CoroutineDispatcher second,
		// as GetCategories expects.
		return GetCategories(
            broadcastRepo, coroutines
        )
	}
}
