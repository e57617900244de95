/*
 * Koin definition that builds a RemoteGalleriesListViewModel around the single paging use case for
 * stream photo sessions, resolved from the scope. Definition parameters are not read.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_photo_shots.domain.usecase.GetStreamPhotoSessionsPagesUseCase
import com.evritro.app.feature_photo_shots.presenter.remote_galleries_list.RemoteGalleriesListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteGalleriesListViewModelDefinition :
    Function2<Scope, ParametersHolder, RemoteGalleriesListViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): RemoteGalleriesListViewModel {
        val getStreamPhotoSessionsPagesUseCase: GetStreamPhotoSessionsPagesUseCase =
            p1.get(GetStreamPhotoSessionsPagesUseCase::class)
        // If the use case has no definition, the scope lookup above throws, so the view model is
        // never constructed without it.
        return RemoteGalleriesListViewModel(
            getStreamPhotoSessionsPagesUseCase
        )
    }
}
