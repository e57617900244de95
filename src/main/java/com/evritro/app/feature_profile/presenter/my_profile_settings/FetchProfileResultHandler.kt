/*
 * Applies a fetched profile result to the view model: on failure it sends a CommonError event and
 * clears loading; on success it mutates state in one step.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

import app.profile.ui.CommonError
import com.evritro.app.feature_profile.domain.model.CurrentUserProfile

internal class FetchProfileResultHandler(private val receiver: MyProfileSettingsVm) {
    operator fun invoke(result: Result<CurrentUserProfile>) {
        result.onFailure {
            receiver.sendEvent(CommonError(it.message ?: "Unexpected error (Fetching profile)"))
            receiver.updateState(loading = false)
        }.onSuccess {
            // Passing false clears loading in the same state copy that installs the fetched bio.
            receiver.mutateState(UpdateStateMutator(false, it.bio)::invoke)
        }
    }
}
