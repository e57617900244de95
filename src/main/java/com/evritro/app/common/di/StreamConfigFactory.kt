/*
 * Creates a StreamConfig from the BroadcastRepoImpl resolved in the scope. Each invoke call
 * returns a newly constructed StreamConfig.
 */
package com.evritro.app.common.di

import broadcast.StreamConfig
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object StreamConfigFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val repo = scope.get<BroadcastRepoImpl>()
        return StreamConfig(repo)
    }
}
