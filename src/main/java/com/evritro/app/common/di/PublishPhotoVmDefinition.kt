/*
 * Koin definition that builds a PublishPhotoVm from a SavedStateHandle, the photo publishing use
 * case, the categories lookup, the current-profile use case and a resource provider, all resolved
 * from the scope.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_photo_shots.domain.usecase.PublishPhotoUseCase
import com.evritro.app.feature_photo_shots.presenter.publish_photo.PublishPhotoVm
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_stream_events.domain.GetCategories
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider

internal object PublishPhotoVmDefinition : Function2<Scope, ParametersHolder, PublishPhotoVm> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PublishPhotoVm {
        // As in the profile definition, the handle comes from the scope rather than from
        // definition parameters, so it follows the same lookup rules as the other dependencies.
        val savedState: SavedStateHandle = p1.get(SavedStateHandle::class)

        val publishPhotoUseCase: PublishPhotoUseCase =
            p1.get(PublishPhotoUseCase::class)
        val getCategories: GetCategories = p1.get(GetCategories::class)
        val getCurrentUserProfile: GetCurrentUserProfile =
            p1.get(GetCurrentUserProfile::class)
        val resourceProvider: ResourceProvider = p1.get(ResourceProvider::class)
        return PublishPhotoVm(
            savedState,publishPhotoUseCase,getCategories,getCurrentUserProfile,resourceProvider
        )
    }
}
