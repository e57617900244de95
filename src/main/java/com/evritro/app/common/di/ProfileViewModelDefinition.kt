/*
 * Koin definition that builds a ProfileViewModel from a SavedStateHandle and seven scoped
 * collaborators. These cover profile loading, the provider wrapper, awards, following,
 * unfollowing, blocking and the running live stream. All eight values, the handle included, come
 * from the scope and are passed positionally in constructor order.
 */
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : Function2<Scope, ParametersHolder, ProfileViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ProfileViewModel {
        // Unlike the broadcast and audio-peer definitions, this one resolves the SavedStateHandle
        // through the scope with get rather than reading it from the definition parameters with
        // getOrNull. No DefinitionParameterException is raised here; a failed lookup surfaces as
        // the scope's own resolution error.
        val savedStateHandle: SavedStateHandle = p1.get(SavedStateHandle::class)
        val getProfileUseCase: GetProfileUseCase = p1.get(GetProfileUseCase::class)
        val providerWrapper: ProviderWrapper = p1.get(ProviderWrapper::class)
        val checkAwardsNotEmpty: CheckAwardsNotEmpty =
            p1.get(CheckAwardsNotEmpty::class)
        val followProfileUseCase: FollowProfileUseCase =
            p1.get(FollowProfileUseCase::class)
        val unfollowProfileUseCase: UnfollowProfileUseCase =
            p1.get(UnfollowProfileUseCase::class)
        val blockUserUseCase: ToggleBlockUserUseCase =
            p1.get(ToggleBlockUserUseCase::class)
        val getRunningLiveStream: GetRunningLiveStream =
            p1.get(GetRunningLiveStream::class)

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
