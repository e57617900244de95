package com.evritro.app.feature_profile.domain.usecase

import app.parcel2.ProfileSettings
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import com.evritro.app.feature_profile.domain.repo.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateContentSettingsUseCase(private val coroutineScope: CoroutineDispatcher,
    private val sharedPrefs: SharedPreferenceManager,
    private val profileRepository: ProfileRepository){
    /**
     * Sends a ProfileSettings with only the content flag set; every other field keeps its
     * constructor default.
     */
    suspend operator fun invoke(notSafeContentAllowed: Boolean) = withContext(coroutineScope) {
        profileRepository.updateMyProfile(settings = ProfileSettings(isNotSafeContentAllowed = notSafeContentAllowed))
    }
}
