package com.evritro.app.common.di

import com.evritro.app.feature_photo_shots.domain.usecase.GetStreamPhotoSessionsPagesUseCase
import com.evritro.app.feature_photo_shots.presenter.remote_galleries_list.RemoteGalleriesListViewModel
import org.koin.core.scope.Scope

/**
 * Builds a RemoteGalleriesListViewModel whose only dependency is the photo-session paging use
 * case.
 */
internal object RemoteGalleriesListViewModelDefinition :
    Function2<Scope, Ob.a_2, RemoteGalleriesListViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ob.a_2,
    ): RemoteGalleriesListViewModel {
        val getStreamPhotoSessionsPagesUseCase: GetStreamPhotoSessionsPagesUseCase =
            p1.b(null, GetStreamPhotoSessionsPagesUseCase::class, null)
        return RemoteGalleriesListViewModel(
            getStreamPhotoSessionsPagesUseCase
        )
    }
}
