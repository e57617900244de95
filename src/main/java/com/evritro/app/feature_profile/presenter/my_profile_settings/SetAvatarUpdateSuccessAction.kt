/*
 * After an avatar upload, sends the success event at once, waits two seconds, then writes the
 * preview URL into the bio fields and clears loading.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

import app.imageinfo.ImageInfo
import profileui.AvatarUpdateSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SetAvatarUpdateSuccessAction(
    private val vm: MyProfileSettingsVm,
    private val uploadResult: ImageInfo
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        vm.sendEvent(AvatarUpdateSuccess)
        // Wait before applying the uploaded avatar to the bio
        delay(2000)
        vm.updateBioFields(uploadResult.previewImageUrl)
        // Loading stays true through the delay, and delay can be cancelled: if the coroutine is
        // cancelled during the wait, the bio is not updated and loading is not cleared.
        vm.updateState(loading = false)
    }
}
