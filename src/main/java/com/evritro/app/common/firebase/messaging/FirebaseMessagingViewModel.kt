package com.evritro.app.common.firebase.messaging

import androidx.lifecycle.ViewModel
import extensions.launch
import repository.ProfileRepository
import app.parcel2.ProfileSettings

class FirebaseMessagingViewModel(
    private val repository: ProfileRepository
) : ViewModel() {

    /**
     * Only pushToken is set; other ProfileSettings fields take their constructor defaults.
     */
    fun updateFireBaseToken(token: String) {
        launch(request = {
            repository.updateMyProfile(ProfileSettings(pushToken = token))
        })
    }
}
