package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import app.userdata.ProviderWrapper
import com.evritro.app.feature_connections.domain.usecase.FollowProfileUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleBlockUserUseCase
import com.evritro.app.feature_connections.domain.usecase.UnfollowProfileUseCase
import com.evritro.app.feature_live_streams.domain.usecase.GetRunningLiveStream
import com.evritro.app.feature_profile.domain.usecase.CheckAwardsNotEmpty
import com.evritro.app.feature_profile.domain.usecase.GetProfileUseCase
import com.evritro.app.feature_profile.presenter.profile.ProfileViewModel
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : Function2<Scope, Ob.a_2, ProfileViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ob.a_2,
    ): ProfileViewModel {
        // Unlike BroadcastViewModelDefinition, this handle is not read from p2.
        val savedStateHandle: SavedStateHandle = p1.b(null, SavedStateHandle::class, null)
        val getProfileUseCase: GetProfileUseCase = p1.b(null, GetProfileUseCase::class, null)
        val providerWrapper: ProviderWrapper = p1.b(null, ProviderWrapper::class, null)
        val checkAwardsNotEmpty: CheckAwardsNotEmpty =
            p1.b(null, CheckAwardsNotEmpty::class, null)
        val followProfileUseCase: FollowProfileUseCase =
            p1.b(null, FollowProfileUseCase::class, null)
        val unfollowProfileUseCase: UnfollowProfileUseCase =
            p1.b(null, UnfollowProfileUseCase::class, null)
        val blockUserUseCase: ToggleBlockUserUseCase =
            p1.b(null, ToggleBlockUserUseCase::class, null)
        val getRunningLiveStream: GetRunningLiveStream =
            p1.b(null, GetRunningLiveStream::class, null)

        // Eight positional arguments whose order must match ProfileViewModel's constructor. The
        // follow, unfollow and block use cases sit next to each other, so keep that order when
        // adding parameters.
        return ProfileViewModel(
            savedStateHandle,
            getProfileUseCase,
            providerWrapper,
            checkAwardsNotEmpty,
            followProfileUseCase,
            unfollowProfileUseCase,
            blockUserUseCase,
            getRunningLiveStream
        )
    }
}
