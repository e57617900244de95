/*
 * The state of the own-profile screen, in which the profile and the awards flag may be null.
 */
package app.profile

import app.profile.state.UiState
import com.evritro.app.feature_profile.domain.model.CurrentUserProfile

data class MyProfileViewState(
    val isLoading: Boolean,
    val notSafeContentAllowed: Boolean,
    val profile: CurrentUserProfile?,
    val shouldShowAwards: Boolean?,
) : UiState
