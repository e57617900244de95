package com.evritro.app.feature_profile.presenter.profile

import app.navigation.ProfileViewState
import com.evritro.app.feature_profile.domain.model.Profile

/**
 * ProfileViewState is a plain class; this gives it the data-class copy the view model uses.
 */
internal fun ProfileViewState.copy(
    isLoading: Boolean = this.isLoading,
    profile: Profile? = this.profile,
    shouldShowAwards: Boolean? = this.shouldShowAwards,
): ProfileViewState = ProfileViewState(isLoading, profile, shouldShowAwards)
