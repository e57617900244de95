/*
 * Invoking it passes the held image Uri to the view model's saveProfileUseCase.
 */
package com.evritro.app.feature_profile.presenter.my_profile_settings

import android.net.Uri

internal class UploadPhotoAction(private val vm: MyProfileSettingsVm, private val uri: Uri) {
    suspend operator fun invoke() = vm.saveProfileUseCase(uri)
}
