/*
 * Builds UpdateProfilePictureUseCase for Koin from four scope lookups, context, scope, an upload
 * repository and a repository, each resolved by its constructor parameter type; params stays
 * unused.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_profile.domain.usecase.UpdateProfilePictureUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateProfilePictureUseCaseDefinition : (Scope, ParametersHolder) -> UpdateProfilePictureUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateProfilePictureUseCase {
        return UpdateProfilePictureUseCase(
            context = scope.get(),
            scope = scope.get(),
            uploadRepo = scope.get(),
            repository = scope.get()
        )
    }
}
