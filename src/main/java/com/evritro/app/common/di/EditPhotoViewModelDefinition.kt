/*
 * Koin definition that builds an EditPhotoViewModel around the PhotoDownloadManager resolved from
 * the scope. It needs nothing else and reads no definition parameters.
 */
package com.evritro.app.common.di

import com.evritro.app.common.utils.download_manager.PhotoDownloadManager
import com.evritro.app.feature_photo_shots.presenter.edit_photo.EditPhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditPhotoViewModelDefinition : Function2<Scope, ParametersHolder, EditPhotoViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): EditPhotoViewModel {
        val downloadManager: PhotoDownloadManager = p1.get(PhotoDownloadManager::class)

        return EditPhotoViewModel(
            downloadManager
        )
    }
}
