/*
 * Builds a ProfileGalleryViewModel for Koin with the paged profile-posts use case resolved from
 * the calling scope.
 */
package com.evritro.app.common.di

import app.profile.ui2.ProfileGalleryViewModel
import com.evritro.app.feature_profile.domain.usecase.GetProfilePostsPagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The use case is resolved on each run, and parameters are ignored.
 */
val ProfileGalleryViewModelFactory: Scope.(ParametersHolder) -> ProfileGalleryViewModel = {
        ProfileGalleryViewModel(get <GetProfilePostsPagesUseCase >(),)
    }
