/*
 * Builds a GetStreamPhotosPagesUseCase from a CoroutineDispatcher, the PhotoShotsRepository and
 * the SimpleLocalImMemoryCachePool, using the same three lookups and argument order as the
 * sessions-pages definition.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_photo_shots.domain.usecase.GetStreamPhotosPagesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import photoshots.PhotoShotsRepository

internal object UseCaseModule19 : (Scope, ParametersHolder) -> GetStreamPhotosPagesUseCase {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): GetStreamPhotosPagesUseCase {
        val coroutines = p1.get<CoroutineDispatcher>()

        val photoShotsRepository = p1.get<PhotoShotsRepository>()

        // The cache pool instance comes from its own definition; nothing here creates or
        // configures it.
        val cachePool = p1.get<SimpleLocalImMemoryCachePool>()

        return GetStreamPhotosPagesUseCase(
            coroutines, photoShotsRepository, cachePool
        )
    }
}
