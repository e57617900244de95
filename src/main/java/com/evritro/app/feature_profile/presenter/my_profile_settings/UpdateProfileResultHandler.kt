/*
 * Clears loading before sending one event: ProfileUpdateSuccess when the update succeeded, or a
 * CommonError built from the failure.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

internal class UpdateProfileResultHandler(private val receiver: MyProfileSettingsVm) {
    fun handleUpdateProfileResult(result: Result<Unit>) {
        receiver.updateState(loading = false)
        receiver.sendEvent(
            result.fold(
                onSuccess = ProfileUpdateSuccessMapper::invoke,
                onFailure = ProfileUpdateErrorMapper::invoke
            )
        )
    }
}
