/*
 * Saves the content setting on the server and, only after that succeeds, mirrors it into shared
 * preferences, all on the given dispatcher.
 */
package com.evritro.app.feature_profile.domain.usecase

import androidx.core.content.edit
import com.evritro.app.common.shared_prefs.SharedPreferenceManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.evritro.app.feature_profile.domain.repo.ProfileRepository

class UpdateContentSettingsUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val sharedPrefs: SharedPreferenceManager,
    private val profileRepository: ProfileRepository,
) {
    suspend operator fun invoke(notSafeContentAllowed: Boolean): Result<Unit> = withContext(dispatcher) {
        profileRepository.updateContentSettings(notSafeContentAllowed)
            .onSuccess {
                // A failed update skips this write, so the stored value stays as it was; the
                // repository Result is returned unchanged.
                sharedPrefs.preferences.edit { putBoolean("notSafeContentAllowed", notSafeContentAllowed) }
            }
    }
}
