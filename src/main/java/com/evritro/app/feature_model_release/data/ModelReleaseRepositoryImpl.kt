/*
 * Forwards model release requests to ModelReleaseService inside with(api), then converts each
 * call's returned value through its map with a mapper. Signatures go through toSignedRelease,
 * document pages through mapDocuments and involved streams through toStreamEvents. The class holds
 * no state beyond the service.
 */
package com.evritro.app.feature_model_release.data

import api.modelrelease.ModelReleaseService
import paging.PageParams
import releasemappers.mapDocuments
import releasemappers.toSignedRelease
import app.mappers.toStreamEvents

class ModelReleaseRepositoryImpl(
    private val api: ModelReleaseService
) {
    suspend fun signByModel(releaseId: String) = with(api) { signByModel(releaseId) }.map { it.toSignedRelease() }

    suspend fun signByPhotographer(releaseId: String) = with(api) { signByPhotographer(releaseId) }.map { it.toSignedRelease() }

    /**
     * PageParams is split into its page and limit, which are passed after the nullable author
     * filter and the content type id, in that order.
     */
    suspend fun getDocumentsForModel(pageParams: PageParams, filterAuthorId: String?, contentTypeId: String) = with(api) { fetchDocumentsForModel(filterAuthorId, contentTypeId, pageParams.page, pageParams.limit) }.map { it.mapDocuments() }

    suspend fun getDocumentsForPhotographer(pageParams: PageParams, filterAuthorId: String?, contentTypeId: String) = with(api) { fetchDocumentsForPhotographer(filterAuthorId, contentTypeId, pageParams.page, pageParams.limit) }.map { it.mapDocuments() }

    suspend fun getInvolvedStreamsForModel(pageParams: PageParams, modelId: String) = with(api) { fetchInvolvedStreamsForModel(modelId, pageParams.page, pageParams.limit) }.map { it.toStreamEvents() }

    suspend fun getInvolvedStreamsForPhotographer(pageParams: PageParams, photographerId: String) = with(api) { fetchInvolvedStreamsForPhotographer(photographerId, pageParams.page, pageParams.limit) }.map { it.toStreamEvents() }
}
