/*
 * Builds a NotificationSettingsViewModel for Koin from a SavedStateHandle and the
 * notification-settings update use case, both resolved from the calling scope.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import app.profile.settings.NotificationSettingsViewModel
import com.evritro.app.feature_profile.domain.usecase.UpdateNotificationSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The saved state comes first to match the constructor's positional order.
 */
val NotificationSettingsViewModelFactory: Scope.(ParametersHolder) -> NotificationSettingsViewModel = {
        NotificationSettingsViewModel(get <SavedStateHandle>(),get <UpdateNotificationSettingsUseCase >(),)
    }
