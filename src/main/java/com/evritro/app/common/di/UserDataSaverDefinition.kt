/*
 * Koin definition that builds UserDataSaver from the AvatarRepository in the calling scope and
 * ignores its parameters.
 */
package com.evritro.app.common.di

import avatar.AvatarRepository
import app.userdata.UserDataSaver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDataSaverDefinition : Function2<Scope, ParametersHolder, UserDataSaver> {
  override fun invoke(scope: Scope, params: ParametersHolder): UserDataSaver =
    UserDataSaver(
      avatarRepo = scope.get<AvatarRepository>()
    )
}
