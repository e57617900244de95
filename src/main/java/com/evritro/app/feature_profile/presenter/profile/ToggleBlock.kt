/*
 * Toggles blocking of the shown profile's user, then reloads the profile on success or reports the
 * error.
 */
package com.evritro.app.feature_profile.presenter.profile

import app.navigation.ErrorEvent
import extensions.launchCoroutine

internal suspend fun ProfileViewModel.toggleBlockAndReload() {
    // Nothing happens when no profile is loaded yet, since the target user id comes from its bio.
    val bio = getState().profile?.bio ?: return
    setLoading(true)
    // Reloads the profile once the block toggle has succeeded.
    launchCoroutine {
        toggleBlockUserUseCase(bio.id)
            .onFailure {
                setLoading(false)
                sendEvent(ErrorEvent(it))
            }.onSuccess {
                if (profileId != null) {
                    launchCoroutine { fetchProfileData(this) }
                }
            }
    }
}
