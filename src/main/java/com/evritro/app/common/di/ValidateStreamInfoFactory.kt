/*
 * Builds ValidateStreamInfo from the ResourceProvider binding, the only dependency it requests.
 * Any failure to resolve that binding propagates out of invoke.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_stream_events.domain.ValidateStreamInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider

@Suppress("unused")
internal object ValidateStreamInfoFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val resourceProvider = scope.get<ResourceProvider>()
        return ValidateStreamInfo(resourceProvider)
    }
}
