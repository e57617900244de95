package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_photo_shots.domain.usecase.PublishPhotoUseCase
import com.evritro.app.feature_photo_shots.presenter.publish_photo.PublishPhotoVm
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_stream_events.domain.GetCategories
import org.koin.core.scope.Scope
import resources.ResourceProvider

internal object PublishPhotoVmDefinition : Function2<Scope, Ob.a_2, PublishPhotoVm> {
    override fun invoke(
        p1: Scope,
        p2: Ob.a_2,
    ): PublishPhotoVm {
        // Unlike BroadcastViewModelDefinition, this handle is not read from p2.
        val savedState: SavedStateHandle = p1.b(null, SavedStateHandle::class, null)

        val publishPhotoUseCase: PublishPhotoUseCase =
            p1.b(null, PublishPhotoUseCase::class, null)
        val getCategories: GetCategories = p1.b(null, GetCategories::class, null)
        val getCurrentUserProfile: GetCurrentUserProfile =
            p1.b(null, GetCurrentUserProfile::class, null)
        val resourceProvider: ResourceProvider = p1.b(null, ResourceProvider::class, null)
        // The handle comes first, then the four dependencies, matching the PublishPhotoVm
        // constructor order.
        return PublishPhotoVm(
            savedState,publishPhotoUseCase,getCategories,getCurrentUserProfile,resourceProvider
        )
    }
}
