package com.evritro.app.common.di

import com.evritro.app.common.utils.download_manager.LocalPhotosIndex
import com.evritro.app.common.utils.download_manager.PhotoDownloadManager
import com.evritro.app.feature_photo_shots.domain.usecase.GetStreamPhotosPagesUseCase
import org.koin.core.scope.Scope
import app.photo.gallery.PhotoShotsViewModelFactory

/**
 * Yields a factory rather than a view model. It holds the paging use case, the local photo index
 * and the download manager, in constructor order.
 */
internal object PhotoShotsViewModelFactoryDefinition :
    Function2<Scope, Ob.a_2, PhotoShotsViewModelFactory> {
    override fun invoke(
        p1: Scope,
        p2: Ob.a_2,
    ): PhotoShotsViewModelFactory {
        val getStreamPhotosPagesUseCase: GetStreamPhotosPagesUseCase =
            p1.b(null, GetStreamPhotosPagesUseCase::class, null)
        val localPhotosIndex: LocalPhotosIndex = p1.b(null, LocalPhotosIndex::class, null)
        val downloadManager: PhotoDownloadManager = p1.b(null, PhotoDownloadManager::class, null)

        return PhotoShotsViewModelFactory(
            getStreamPhotosPagesUseCase,localPhotosIndex,downloadManager
        )
    }
}
