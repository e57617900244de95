/*
 * Replaces any state with a loaded view holding no profile or awards.
 */
package com.evritro.app.feature_profile.presenter.profile

import app.navigation.ProfileViewState

internal val emptyAccountState = { state: ProfileViewState ->
    ProfileViewState(isLoading = false, profile = null, shouldShowAwards = false)
}
