/*
 * Builds a paged flow of photo sessions for a search start value, using the shared in-memory cache
 * pool and the injected dispatcher. Each call makes a fresh IncrementingPager with the same
 * settings as GetStreamPhotoSessionsPagesUseCase.
 */
package com.evritro.app.feature_search.domain.usecase;

import flows.PagingFlow;

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool;
import com.evritro.app.common.paging.IncrementingPager;

import photoshots.PhotoShotsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventSearch {
    public final CoroutineDispatcher scope;
    public final PhotoShotsRepository pagingConfigProvider;
    public final SimpleLocalImMemoryCachePool cache;

    public EventSearch(CoroutineDispatcher coroutineScope, PhotoShotsRepository photoShotsRepository, SimpleLocalImMemoryCachePool simpleLocalImMemoryCachePool) {
        this.scope = coroutineScope;
        this.pagingConfigProvider = photoShotsRepository;
        this.cache = simpleLocalImMemoryCachePool;
    }

    public final PagingFlow search(String startFrom) {
        IncrementingPager incrementingPager = new IncrementingPager(this.cache, "photo_sessions_list", 0, false, 28);
        String key = startFrom;
        // Null and blank input both give a null pager key. For example, "  " gives null, while
        // "abc" stays "abc".
        if (startFrom == null || kotlin.text.StringsKt.isBlank(startFrom)) {
            key = null;
        }
        // The fetch lambda gets the original startFrom, not key, so blank text still reaches it
        // unchanged.
        return IncrementingPager.createPager(incrementingPager, this.scope, key, new EventSearch$invoke$1(this, startFrom, null));
    }
}
