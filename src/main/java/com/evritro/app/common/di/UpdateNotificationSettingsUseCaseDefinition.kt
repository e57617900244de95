/*
 * Supplies Koin with UpdateNotificationSettingsUseCase, filling its two constructor arguments
 * through scope.get(); if either type lacks a definition, resolution throws when this factory
 * runs.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_profile.domain.usecase.UpdateNotificationSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateNotificationSettingsUseCaseDefinition : (Scope, ParametersHolder) -> UpdateNotificationSettingsUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateNotificationSettingsUseCase {
        return UpdateNotificationSettingsUseCase(
            scope = scope.get(),
            repository = scope.get()
        )
    }
}
