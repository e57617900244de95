/*
 * Immutable UI state holding a loading flag and a nullable UserBio.
 */
package app.profile.ui

import app.profile.state.UiState
import com.evritro.app.feature_profile.domain.model.UserBio

data class ProfileSettingsViewState(
    val loading: Boolean,
    val userBio: UserBio?,
    ): UiState
