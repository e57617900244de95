/*
 * Koin definition for TagSearchUseCase whose single repo argument comes from scope.get(), typed by
 * the constructor; injection parameters are not read.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_search.domain.usecase.TagSearchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TagSearchUseCaseDefinition : (Scope, ParametersHolder) -> TagSearchUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): TagSearchUseCase {
        return TagSearchUseCase(
           repo = scope.get()
        )
    }
}
