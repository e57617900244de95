/*
 * Exposes model release documents as a Flow of PagingData. An IncrementingPager over the shared
 * cache asks the repository for each page, using the query that matches the role. It tags every
 * item with its absolute position, then unwraps it before emitting.
 */
package com.evritro.app.feature_model_release.domain

import androidx.paging.PagingData
import androidx.paging.map
import app.paging.IndexedData
import com.evritro.app.feature_model_release.domain.model.ModelReleaseDocument
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher

class GetModelReleaseDocumentsUseCase(
    private val repository: ModelReleaseRepositoryImpl,
    private val cache: SimpleLocalImMemoryCachePool,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(query: String, modelId: String?, role: UserRole?): Flow<PagingData<ModelReleaseDocument>> {
        val pager = IncrementingPager(
            cache,
            "model_release_documents",
            30
        )

        // The key "$modelId/$query" keeps loads apart per model and search, and a null modelId
        // becomes the text "null" inside it.
        return pager.createPager(
            dispatcher, "$modelId/$query"
        ) {
            // Only MODEL uses the model query; a null role or any other role goes to the
            // photographer query.
            if (role == UserRole.MODEL) {
                repository.getDocumentsForModel(it, modelId, query)
            } else {
                // Each item is tagged with it.offset plus its index in the page, so offset 30 and
                // index 2 give 32, and the outer map drops the tags again.
                repository.getDocumentsForPhotographer(it, modelId, query)
            }.map { documents -> documents.mapIndexed { i, document -> IndexedData(document, it.offset + i) } }
        }.map { pagingData -> pagingData.map { it.data } }
    }
}
