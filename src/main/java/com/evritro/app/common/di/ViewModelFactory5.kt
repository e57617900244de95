/*
 * Builds a RequestPasswordChangeVm from the password-change request use case and a
 * ResourceProvider taken from the Koin scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_auth.domain.usecase.RequestPasswordChangeUseCase
import resources.ResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import password.RequestPasswordChangeVm

internal object ViewModelFactory5: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Both lookups use the default binding without parameters; a missing binding makes Koin
        // throw instead of returning null.
        return RequestPasswordChangeVm(
            scope.get(
                clazz = RequestPasswordChangeUseCase::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(clazz = ResourceProvider::class, qualifier = null, parameters = null)
        )
    }

}
