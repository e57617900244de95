/*
 * Invoking it runs the view model's profile use case and returns its result.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

internal class FetchProfileAction(
    private val vm: MyProfileSettingsVm
) {
    suspend operator fun invoke() = vm.profileUseCase()
}
