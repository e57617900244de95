/*
 * Loads a profile and its awards flag in parallel, then publishes both in one state update. A
 * missing profile also switches the view to the empty account state.
 */
package com.evritro.app.feature_profile.presenter.profile

import com.evritro.app.feature_profile.data.ProfileApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.navigation.ErrorEvent
import app.navigation.ProfileViewState

internal suspend fun ProfileViewModel.fetchProfileData(scope: CoroutineScope) {
    val profileId = profileId ?: return
    setLoading(true)

    // Runs alongside the profile request; awaited only once the profile has loaded.
    val awardDeferred = scope.async {
        // An awards failure is reported but treated as false, so it never keeps the profile from
        // showing.
        checkAwardsNotEmpty(profileId)
            .onFailure { sendEvent(ErrorEvent(it)) }
            .getOrNull() ?: false
    }

    val profileResult = scope.async {
        getProfileUseCase(profileId)
            .onFailure {
                setLoading(false)
            }
    }.await()

    // Any profile failure ends the load here with an error event, and the awards result is not
    // awaited.
    profileResult.exceptionOrNull()?.let { error ->
        if (error is ProfileApiException.ProfileNotFoundException) {
            mutateState(emptyAccountState)
        }
        sendEvent(ErrorEvent(error))
        return
    }
    val profileData = profileResult.getOrThrow()

    val shouldShowAwards = awardDeferred.await()

    mutateState { state ->
        ProfileViewState(isLoading = false, profile = profileData, shouldShowAwards = shouldShowAwards)
    }
}
