/*
 * Builds a new BroadcastRepositoryUseCase around the BroadcastRepoImpl looked up in the Scope, the
 * same concrete repo type the BroadcastRepository definition uses; the ParametersHolder is unused.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepositoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseModule14 : (Scope, ParametersHolder) -> BroadcastRepositoryUseCase {
	override operator fun invoke(p1: Scope, p2: ParametersHolder): BroadcastRepositoryUseCase {
		val broadcastRepo = p1.get<BroadcastRepoImpl>()

		return BroadcastRepositoryUseCase(
            broadcastRepo
        )
	}
}
