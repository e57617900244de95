/*
 * Marks the view model as loading, awaits the suspending block, and hands the block's Result to
 * the callback.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

import kotlinx.coroutines.CoroutineScope

internal class LaunchIoAction<T>(
    private val vm: MyProfileSettingsVm,
    private val onResult: (Result<T>) -> Unit,
    private val block: suspend () -> Result<T>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        vm.updateState(loading = true)
        // This class never clears loading, so the callback must reset it.
        onResult.invoke(block())
    }
}
