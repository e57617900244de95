/*
 * Sends a new push token to the profile repository as a settings update. It runs in the view
 * model's scope, so the update is cancelled if the view model is cleared.
 */
package com.evritro.app.common.firebase.messaging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.evritro.app.feature_profile.domain.repo.ProfileRepository
import app.parcel2.ProfileSettings

class FirebaseMessagingViewModel(
    private val repository: ProfileRepository
) : ViewModel() {

    fun updateFirebaseToken(token: String) {
        viewModelScope.launch {
            // Only pushToken is passed, so the other ProfileSettings parameters take their
            // defaults.
            repository.updateMyProfile(ProfileSettings(pushToken = token))
        }
    }
}
