package com.evritro.app.feature_profile.domain.usecase

import com.evritro.app.feature_profile.domain.model.NotificationsSettings
import com.evritro.app.feature_profile.domain.repo.ProfileRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateNotificationSettingsUseCase(
    private val coroutineScope: CoroutineDispatcher,
    private val profileRepository: ProfileRepository
){
    /**
     * Switches to the injected dispatcher before updating notification settings.
     */
    suspend operator fun invoke(settings: NotificationsSettings) = withContext(coroutineScope) {
        profileRepository.updateNotificationSettings(settings)
    }
}
