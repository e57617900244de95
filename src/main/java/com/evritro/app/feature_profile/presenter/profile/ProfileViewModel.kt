/*
 * Holds the profile screen state and runs its actions: loading the profile, following, blocking
 * and opening the running live stream. The profile id comes from saved state, and the profile is
 * fetched on creation only when that id is present. Following goes through reloadProfileOnSuccess,
 * which shows the loader and fetches the profile again after a successful toggle.
 */
package com.evritro.app.feature_profile.presenter.profile

import androidx.lifecycle.SavedStateHandle
import app.profile.state.BaseViewModel
import com.evritro.app.feature_connections.domain.usecase.FollowProfileUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleBlockUserUseCase
import com.evritro.app.feature_connections.domain.usecase.UnfollowProfileUseCase
import com.evritro.app.feature_live_streams.domain.usecase.GetRunningLiveStream
import com.evritro.app.feature_profile.domain.usecase.CheckAwardsNotEmpty
import com.evritro.app.feature_profile.domain.usecase.GetProfileUseCase
import kotlinx.coroutines.launch
import app.navigation.ProfileViewState
import app.navigation.UiEvent
import app.navigation.NavigateToPrivateEventDetailsEvent
import app.navigation.NavigateToPublicStreamEvent
import com.evritro.app.common.models.domain.StreamEventType
import profile.UserProfile
import app.userdata.ProviderWrapper

/**
 * ViewModel for the Profile presenter
 */
class ProfileViewModel(
    handle: SavedStateHandle,
    internal val getProfileUseCase: GetProfileUseCase,
    userProvider: ProviderWrapper,
    internal val checkAwardsNotEmpty: CheckAwardsNotEmpty,
    internal val followProfileUseCase: FollowProfileUseCase,
    internal val unfollowProfileUseCase: UnfollowProfileUseCase,
    internal val toggleBlockUserUseCase: ToggleBlockUserUseCase,
    internal val getRunningLiveStream: GetRunningLiveStream
) : BaseViewModel<ProfileViewState, UiEvent>(ProfileViewState(false, null, null)) {
    
    val profileId: String? = handle["profileId"]

    /**
     * This is computed once at construction; if no user is stored and profileId is null, null ==
     * null makes it true.
     */
    val isOwnProfile: Boolean = run {
        val userProfile: UserProfile? = userProvider.source.get().getOrNull()
        userProfile?.id == profileId
    }

    init {
        if (profileId != null) {
            fetchProfileData()
        }
    }

    fun setLoading(isLoading: Boolean) {
        updateState { it.copy(isLoading = isLoading) }
    }

    fun toggleFollow() {
        // Does nothing until a profile has been loaded into the state.
        state.profile?.let { profile ->
            reloadProfileOnSuccess {
                toggleFollowAction(profile)
            }
        }
    }

    fun callLiveStream() {
        launch { openRunningLiveStream() }
    }

    fun toggleBlock() {
        launch { toggleBlockAndReload() }
    }

    internal fun fetchProfileData() {
        launch { fetchProfileData(this) }
    }

    /**
     * These two run the same actions as the follow toggle and the live stream call above.
     */
    fun onFollowButtonClick() = toggleFollow()

    fun onProfileImageClick() = callLiveStream()

    // Shows the loader, runs the action and loads the profile again once it succeeded
    private fun reloadProfileOnSuccess(action: suspend () -> Result<Any?>) {
        setLoading(true)
        launch {
            // On success the loader is not turned off here, so fetchProfileData starts while it is
            // still showing.
            if (action().isSuccess) fetchProfileData() else setLoading(false)
        }
    }

}
