/*
 * Builds RegistrationUseCase for Koin from four scope lookups: the dispatcher as applicationScope,
 * AuthRepoImpl, UserDataSaver and ResourceProvider.
 */
package com.evritro.app.common.di

import app.userdata.UserDataSaver
import resources.ResourceProvider
import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.usecase.RegistrationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegistrationUseCaseDefinition : Function2<Scope, ParametersHolder, RegistrationUseCase> {
  /**
   * The return type is inferred from the constructor call and must stay RegistrationUseCase to
   * match the Function2 override; lookups run in written order and params are ignored.
   */
  override fun invoke(scope: Scope, params: ParametersHolder) =
    RegistrationUseCase(
      applicationScope = scope.get<CoroutineDispatcher>(),
      authRepo = scope.get<AuthRepoImpl>(),
      userDataSaver = scope.get<UserDataSaver>(),
      resourceProvider = scope.get<ResourceProvider>()
    )
}
