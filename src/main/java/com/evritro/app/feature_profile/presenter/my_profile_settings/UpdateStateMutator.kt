/*
 * Produces a copy of the view state in which each non-null constructor value replaces its field
 * and each null keeps the current value.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

import app.profile.ui.ProfileSettingsViewState
import com.evritro.app.feature_profile.domain.model.UserBio

internal class UpdateStateMutator(
    private val loading: Boolean?,
    private val bio: UserBio?
) {
    operator fun invoke(state: ProfileSettingsViewState) = with(state) {
        copy(
            loading = this@UpdateStateMutator.loading ?: this.loading,
            userBio = bio ?: userBio
        )
    }
}
