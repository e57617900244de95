package com.evritro.app.common.di

import com.evritro.app.feature_photo_shots.domain.usecase.PublishPhotoUseCase
import com.evritro.app.feature_upload.data.UploadRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import photoshots.PhotoShotsRepository

internal object UseCaseModule25 : (Scope, ParametersHolder) -> PublishPhotoUseCase {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): PublishPhotoUseCase {
        val uploadRepository = p1.get<UploadRepositoryImpl>()

        val photoShotsRepository = p1.get<PhotoShotsRepository>()

        val coroutines = p1.get<CoroutineDispatcher>()

        // Arguments follow constructor order: upload repository, photo shots repository, then CoroutineDispatcher.
        // PhotoShotsRepository is looked up by its own type.
        return PublishPhotoUseCase(
            uploadRepository, photoShotsRepository, coroutines
        )
    }
}
