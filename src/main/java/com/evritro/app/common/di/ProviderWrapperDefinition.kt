/*
 * Koin definition that wraps the AvatarRepository from the calling scope in a ProviderWrapper;
 * params are unused.
 */
package com.evritro.app.common.di

import avatar.AvatarRepository
import app.userdata.ProviderWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProviderWrapperDefinition : Function2<Scope, ParametersHolder, ProviderWrapper> {
  override fun invoke(scope: Scope, params: ParametersHolder): ProviderWrapper =
    ProviderWrapper(
      avatarRepository = scope.get<AvatarRepository>()
    )
}
