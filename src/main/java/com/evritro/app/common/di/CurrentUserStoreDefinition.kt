/*
 * Builds CurrentUserStore by fetching PreferenceStore under PreferenceQualifier, so an unqualified
 * PreferenceStore registration does not satisfy it, then fetching Storage without a qualifier.
 */
package com.evritro.app.common.di

import origin.CurrentUserStore
import prefs.PreferenceStore
import qualifiers.PreferenceQualifier
import storage.Storage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentUserStoreDefinition : Function2<Scope, ParametersHolder, CurrentUserStore> {
  override fun invoke(scope: Scope, params: ParametersHolder): CurrentUserStore =
    CurrentUserStore(
      preferenceStore = scope.get<PreferenceStore>(qualifier = PreferenceQualifier),
      storage = scope.get<Storage>()
    )
}
