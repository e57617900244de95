/*
 * Koin definition function that constructs a GalraTra view model each time the scope asks for one;
 * the object holds no state, so one instance serves every call.
 */
package com.evritro.app.common.di

import GalraTra.GalraTra
import com.evritro.app.feature_auth.domain.usecase.ConfirmPasswordChangeUseCase
import com.evritro.app.feature_auth.domain.usecase.LogoutUseCase
import resources.ResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GalraTra from three scope lookups and ignores params.
 */
internal object ViewModelFactory4: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Arguments are positional and must follow the GalraTra constructor order: password-change
        // confirmation, logout, then resources; each lookup throws if the scope has no unqualified
        // binding.
        return GalraTra(
            scope.get(
                clazz = ConfirmPasswordChangeUseCase::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(clazz = LogoutUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = ResourceProvider::class, qualifier = null, parameters = null)
        )
    }

}
