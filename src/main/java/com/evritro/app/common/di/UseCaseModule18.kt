package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_photo_shots.domain.usecase.GetStreamPhotoSessionsPagesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import photoshots.PhotoShotsRepository

internal object UseCaseModule18 : (Scope, ParametersHolder) -> GetStreamPhotoSessionsPagesUseCase {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): GetStreamPhotoSessionsPagesUseCase {
        val coroutines = p1.get<CoroutineDispatcher>()

        val photoShotsRepository = p1.get<PhotoShotsRepository>()

        val cachePool = p1.get<SimpleLocalImMemoryCachePool>()

        // This order (CoroutineDispatcher, repository, cache pool) must match the constructor. The cache pool's
        // lifetime follows its own Koin definition.
        return GetStreamPhotoSessionsPagesUseCase(
            coroutines, photoShotsRepository, cachePool
        )
    }
}
