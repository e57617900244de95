/*
 * Sends new profile settings through the repository on the given dispatcher.
 */
package com.evritro.app.feature_profile.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.parcel2.ProfileSettings
import com.evritro.app.feature_profile.domain.repo.ProfileRepository

class UpdateMyProfileUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val profileRepository: ProfileRepository
) {
    suspend operator fun invoke(profileSettings: ProfileSettings) = withContext(dispatcher) {
        // Returns whatever the repository returns; the return type is inferred from it, not
        // declared.
        profileRepository.updateMyProfile(profileSettings)
    }
}
