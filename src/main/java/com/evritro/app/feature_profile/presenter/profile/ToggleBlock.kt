package com.evritro.app.feature_profile.presenter.profile

import presentation.ErrorEvent
import util.launchCoroutine

internal suspend fun ProfileViewModel.toggleBlock() {
    // Without a loaded bio this returns early, leaving loading untouched.
    val bio = getState().profile?.bio ?: return
    setLoading(true)
    // Reloads the profile once the block toggle has succeeded.
    launchCoroutine {
        toggleBlockUseCase(bio.id)
            .onFailure {
                setLoading(false)
                sendEvent(ErrorEvent(it))
            }.onSuccess {
                // On success loading stays set; fetchProfileData clears it once the reload
                // finishes.
                if (profileId != null) {
                    launchCoroutine { fetchProfileData(this) }
                }
            }
    }
}
