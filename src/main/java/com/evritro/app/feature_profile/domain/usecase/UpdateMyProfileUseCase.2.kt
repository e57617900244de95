package com.evritro.app.feature_profile.domain.usecase

import app.parcel2.ProfileSettings
import com.evritro.app.feature_profile.domain.repo.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateMyProfileUseCase(val coroutineScope: CoroutineDispatcher,
    private val profileRepository: ProfileRepository){
    /**
     * The whole settings object is passed through unchanged, on the injected dispatcher.
     */
    suspend operator fun invoke(profile: ProfileSettings) = withContext(coroutineScope) {
        profileRepository.updateMyProfile(profile)
    }
}
