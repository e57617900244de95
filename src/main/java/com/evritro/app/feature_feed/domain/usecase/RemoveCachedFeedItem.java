package com.evritro.app.feature_feed.domain.usecase;

import kotlin.jvm.functions.Function1;

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool;

import com.evritro.app.feature_feed.domain.model.FeedType;

import feed.cache.CacheKeyFactory;

import kotlin.coroutines.Continuation;

public final class RemoveCachedFeedItem {
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final SimpleLocalImMemoryCachePool feedCache;
    public final CacheKeyFactory feedRepository;

    public RemoveCachedFeedItem(kotlinx.coroutines.CoroutineDispatcher dispatcher, SimpleLocalImMemoryCachePool feedCache, CacheKeyFactory feedRepository) {
        this.dispatcher = dispatcher;
        this.feedCache = feedCache;
        this.feedRepository = feedRepository;
    }

    /**
     * Feed type and state mutator go into a block bound to the injected dispatcher, and the result
     * returns through the continuation.
     */
    public final Object invoke(FeedType feedType, Function1 stateMutator, Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(this.dispatcher, new RemoveCachedFeedItem$invoke$2(this, feedType, stateMutator, null), continuation);
    }
}
