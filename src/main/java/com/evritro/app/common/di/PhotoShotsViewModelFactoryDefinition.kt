/*
 * Koin definition that builds a PhotoShotsViewModelFactory, not a view model. Its inputs are the
 * stream-photo paging use case, the local photo index and the photo download manager, all resolved
 * from the scope.
 */
package com.evritro.app.common.di

import com.evritro.app.common.utils.download_manager.LocalPhotosIndex
import com.evritro.app.common.utils.download_manager.PhotoDownloadManager
import com.evritro.app.feature_photo_shots.domain.usecase.GetStreamPhotosPagesUseCase
import org.koin.core.scope.Scope
import app.photo.gallery.PhotoShotsViewModelFactory
import org.koin.core.parameter.ParametersHolder

internal object PhotoShotsViewModelFactoryDefinition :
    Function2<Scope, ParametersHolder, PhotoShotsViewModelFactory> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PhotoShotsViewModelFactory {
        val getStreamPhotosPagesUseCase: GetStreamPhotosPagesUseCase =
            p1.get(GetStreamPhotosPagesUseCase::class)
        val localPhotosIndex: LocalPhotosIndex = p1.get(LocalPhotosIndex::class)
        val downloadManager: PhotoDownloadManager = p1.get(PhotoDownloadManager::class)

        // The positional order here must match the factory's constructor: paging use case, local
        // index, then download manager.
        return PhotoShotsViewModelFactory(
            getStreamPhotosPagesUseCase,localPhotosIndex,downloadManager
        )
    }
}
