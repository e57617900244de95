/*
 * Handles a photo upload result: on failure it sends PictureError and clears loading; on success
 * it starts SetAvatarUpdateSuccessAction, which clears loading after its delay.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

import app.imageinfo.ImageInfo
import app.profile.ui.PictureError
import extensions.launchInDefaultScope

internal class UploadResultHandler(private val receiver: MyProfileSettingsVm) {
    fun handleUploadResult(result: Result<ImageInfo>) {
        result.onFailure {
            receiver.sendEvent(PictureError(it.message ?: "Unexpected error (Picture upload)"))
            receiver.updateState(loading = false)
        }.onSuccess {
            // Loading is left set here; the launched action clears it once it has applied the
            // avatar.
            receiver.launchInDefaultScope(action = SetAvatarUpdateSuccessAction(receiver, it)::invoke)
        }
    }
}
