/*
 * Sends notification settings through the repository on the given dispatcher.
 */
package com.evritro.app.feature_profile.domain.usecase

import com.evritro.app.feature_profile.domain.model.NotificationsSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.evritro.app.feature_profile.domain.repo.ProfileRepository

class UpdateNotificationSettingsUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val profileRepository: ProfileRepository
) {
    suspend operator fun invoke(settings: NotificationsSettings): Result<Unit> = withContext(dispatcher) {
        // map { } drops the success value so callers get Result<Unit>; a failure passes through
        // with its exception.
        profileRepository.updateNotificationSettings(settings).map { }
    }
}
