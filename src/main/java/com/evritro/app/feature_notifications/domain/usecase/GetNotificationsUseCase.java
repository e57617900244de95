/*
 * Provides paged notifications. Each invoke call creates a fetch block bound to this use case,
 * wraps it in an IncrementingPager over the shared in-memory cache, tagged "notifications", and
 * returns the result of createPager built on the stored dispatcher.
 */
package com.evritro.app.feature_notifications.domain.usecase;

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool;
import com.evritro.app.common.paging.IncrementingPager;

import notifications.NotificationsRepository;

public final class GetNotificationsUseCase {
    public final NotificationsRepository notificationsApi;
    public final SimpleLocalImMemoryCachePool cache;
    public final kotlinx.coroutines.b_2 dispatcher;

    public GetNotificationsUseCase(NotificationsRepository notificationsRepository, SimpleLocalImMemoryCachePool simpleLocalImMemoryCachePool, kotlinx.coroutines.b_2 dispatcher) {
        this.notificationsApi = notificationsRepository;
        this.cache = simpleLocalImMemoryCachePool;
        this.dispatcher = dispatcher;
    }

    public final Ua.d_2 invoke() {
        GetNotificationsUseCase$invoke$1 block = new GetNotificationsUseCase$invoke$1(this, null);

        // A new pager is built on every invoke, so each caller gets its own pager while all pagers
        // share the same cache pool.
        IncrementingPager pager = new IncrementingPager(this.cache, "notifications", 50, false, 24);
        return IncrementingPager.createPager(pager, this.dispatcher, null, block);
    }
}
