/*
 * Use case for removing a cached feed item, held as a suspend-style invoke. invoke builds a
 * RemoveCachedFeedItem$invoke$2 block from this instance, the feed type and the state mutator, and
 * hands it to kotlinx.coroutines.a_2.p together with the stored dispatcher. Through this instance
 * the block can reach the feed cache and the key factory.
 */
package com.evritro.app.feature_feed.domain.usecase;

import Ga.l_2;

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool;

import com.evritro.app.feature_feed.domain.model.FeedType;

import feed.cache.CacheKeyFactory;

import kotlin.coroutines.Continuation;

public final class RemoveCachedFeedItem {
    public final kotlinx.coroutines.b_2 dispatcher;
    public final SimpleLocalImMemoryCachePool feedCache;
    public final CacheKeyFactory feedRepository;

    public RemoveCachedFeedItem(kotlinx.coroutines.b_2 dispatcher, SimpleLocalImMemoryCachePool feedCache, CacheKeyFactory feedRepository) {
        this.dispatcher = dispatcher;
        this.feedCache = feedCache;
        this.feedRepository = feedRepository;
    }

    public final Object invoke(FeedType feedType, l_2 stateMutator, Continuation continuation) {
        // The returned Object may be the suspension marker rather than a result, so callers must
        // treat this as a suspending call.
        return kotlinx.coroutines.a_2.p(this.dispatcher, new RemoveCachedFeedItem$invoke$2(this, feedType, stateMutator, null), continuation);
    }
}
