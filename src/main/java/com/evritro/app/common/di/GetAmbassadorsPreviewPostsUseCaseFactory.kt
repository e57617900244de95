/*
 * Creates a GetAmbassadorsPreviewPostsUseCase whose two dependencies come from the Koin scope,
 * each typed by the constructor parameter it fills, and leaves the parameters holder unused.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_tops.domain.usecase.GetAmbassadorsPreviewPostsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("unused")
internal object GetAmbassadorsPreviewPostsUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetAmbassadorsPreviewPostsUseCase(
            scope = scope.get(),
            feedRepo = scope.get()
        )
    }
}
