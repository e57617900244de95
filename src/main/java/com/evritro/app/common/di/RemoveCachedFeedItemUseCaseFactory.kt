/*
 * Builds RemoveCachedFeedItemUseCase from a scope value, a cache and a key factory. Each
 * scope.get() takes its type from the named parameter, and the arguments are resolved top to
 * bottom.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_feed.domain.usecase.RemoveCachedFeedItemUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object RemoveCachedFeedItemUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return RemoveCachedFeedItemUseCase(
            scope = scope.get(),
            cache = scope.get(),
            keyFactory = scope.get(),
        )
    }
}
