/*
 * Builds a state transform that sets only the loading flag and keeps the profile and awards
 * unchanged.
 */
package com.evritro.app.feature_profile.presenter.profile

import app.navigation.ProfileViewState

internal fun loadingState(showing: Boolean): (ProfileViewState) -> ProfileViewState = { state ->
    ProfileViewState(isLoading = showing, profile = state.profile, shouldShowAwards = state.shouldShowAwards)
}
