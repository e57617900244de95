/*
 * Produces HandleRoleChangeRequestUseCase with its single dependency, the BroadcastRepoImpl
 * binding. Creation fails if that concrete class cannot be resolved, and the parameters holder is
 * ignored.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_broadcast.domain.usecase.HandleRoleChangeRequestUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object HandleRoleChangeRequestUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val broadcastRepo = scope.get<BroadcastRepoImpl>()
        return HandleRoleChangeRequestUseCase(broadcastRepo)
    }
}
