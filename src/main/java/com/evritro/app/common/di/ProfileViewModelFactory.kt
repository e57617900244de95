/*
 * Builds a ProfileViewModel for Koin from a SavedStateHandle and the content-settings update use
 * case, both resolved from the calling scope.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_profile.domain.usecase.UpdateContentSettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileViewModel

/**
 * The resolving scope must be able to supply the SavedStateHandle.
 */
val ProfileViewModelFactory: Scope.(ParametersHolder) -> ProfileViewModel = {
        ProfileViewModel(get <SavedStateHandle>(),get <UpdateContentSettingsUseCase >(),)
    }
