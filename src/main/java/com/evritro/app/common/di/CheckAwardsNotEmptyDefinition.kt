/*
 * Supplies Koin with a factory for CheckAwardsNotEmpty: invoke resolves both constructor arguments
 * from the calling scope by type and ignores the passed parameters.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_profile.domain.usecase.CheckAwardsNotEmpty
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckAwardsNotEmptyDefinition : (Scope, ParametersHolder) -> CheckAwardsNotEmpty {
    override fun invoke(scope: Scope, params: ParametersHolder): CheckAwardsNotEmpty {
        return CheckAwardsNotEmpty(
            scope = scope.get(),
            repository = scope.get()
        )
    }
}
