/*
 * Supplies GetTopIndexUseCase with a ratings repository and a scope value. Both are resolved from
 * Koin by the type of the named parameter they fill, first to last.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_tops.domain.usecase.GetTopIndexUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object GetTopIndexUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetTopIndexUseCase(
            ratingsRepo = scope.get(),
            scope = scope.get()
        )
    }
}
