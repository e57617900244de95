/*
 * Builds a ConfirmPasswordChangeUseCase from three bindings looked up one after another in the
 * given Koin scope, and never reads the passed parameters holder.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.usecase.ConfirmPasswordChangeUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider

@Suppress("unused")
internal object ConfirmPasswordChangeUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val scope1 = scope.get<CoroutineDispatcher>()
        // The lookup asks for the concrete AuthRepoImpl type, so a definition that exposes only an
        // interface will not satisfy it.
        val authRepo = scope.get<AuthRepoImpl>()
        val res = scope.get<ResourceProvider>()
        // The arguments are positional, so they must stay in the use case constructor's order:
        // dispatcher, repository, then resource provider.
        return ConfirmPasswordChangeUseCase(scope1, authRepo, res)
    }
}
