/*
 * Returns a new StreamSettings on every call, built from the same BroadcastRepoImpl binding that
 * StreamConfigFactory uses. Whether both share one repository instance depends on that binding's
 * definition.
 */
package com.evritro.app.common.di

import broadcast.StreamSettings
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object StreamSettingsFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val repo = scope.get<BroadcastRepoImpl>()
        return StreamSettings(repo)
    }
}
