/*
 * Wraps the concrete BroadcastRepoImpl resolved from the Scope in a new BroadcastRepository each
 * time it is invoked; the parameters argument is ignored.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseModule13 : (Scope, ParametersHolder) -> BroadcastRepository {
	override operator fun invoke(p1: Scope, p2: ParametersHolder): BroadcastRepository {
		val broadcastRepo = p1.get<BroadcastRepoImpl>()

		return BroadcastRepository(
            broadcastRepo
        )
	}
}
