/*
 * Builds a paged flow of photo sessions that uses a shared in-memory cache pool. Each call to
 * createPager makes a new IncrementingPager, so pagers do not share paging position. Loading runs
 * on the injected dispatcher, and pages are fetched through the invoke lambda, which is given this
 * use case.
 */
package com.evritro.app.feature_photo_shots.domain.usecase;

import flows.PagingFlow;

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool;
import com.evritro.app.common.paging.IncrementingPager;

import photoshots.PhotoShotsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetStreamPhotoSessionsPagesUseCase {
    public final CoroutineDispatcher scope;
    public final PhotoShotsRepository pagingConfigProvider;
    public final SimpleLocalImMemoryCachePool cache;

    public GetStreamPhotoSessionsPagesUseCase(CoroutineDispatcher coroutineScope, PhotoShotsRepository photoShotsRepository, SimpleLocalImMemoryCachePool simpleLocalImMemoryCachePool) {
        this.scope = coroutineScope;
        this.pagingConfigProvider = photoShotsRepository;
        this.cache = simpleLocalImMemoryCachePool;
    }

    public final PagingFlow createPager() {
        // The cache key "photo_sessions_list" and the arguments 0, false and 28 are the same
        // values EventSearch passes.
        IncrementingPager incrementingPager = new IncrementingPager(this.cache, "photo_sessions_list", 0, false, 28);
        GetStreamPhotoSessionsPagesUseCase$invoke$1 getStreamPhotoSessionsPagesUseCase$invoke$1 = new GetStreamPhotoSessionsPagesUseCase$invoke$1(this, null);
        // The start key is the empty string rather than null, unlike EventSearch, which passes
        // null for blank input.
        return IncrementingPager.createPager(incrementingPager, this.scope, "", getStreamPhotoSessionsPagesUseCase$invoke$1);
    }
}
