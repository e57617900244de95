package com.evritro.app.feature_profile.presenter.my_profile_settings

/**
 * Invoking it runs the view model's logout use case and returns its result.
 */
internal class LogoutAction(private val vm: MyProfileSettingsVm) {
    suspend operator fun invoke() = vm.logoutUseCase()
}
