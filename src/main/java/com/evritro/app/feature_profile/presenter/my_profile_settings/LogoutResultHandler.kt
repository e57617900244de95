/*
 * Clears loading, then folds the logout result into one event: LogoutSuccess for any Boolean value
 * and LogoutFailure for any error.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

internal class LogoutResultHandler(private val receiver: MyProfileSettingsVm) {
    fun handleLogoutResult(result: Result<Boolean>) {
        receiver.updateState(loading = false)
        receiver.sendEvent(
            result.fold(
                onSuccess = LogoutSuccessMapper::invoke,
                onFailure = LogoutFailureMapper::invoke
            )
        )
    }
}
