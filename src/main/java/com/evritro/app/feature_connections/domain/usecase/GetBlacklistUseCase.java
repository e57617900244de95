/*
 * Builds a Flow for a query from an IncrementingPager that uses the in-memory cache pool under the
 * key "blacklist". Its load task holds this use case, whose connections repository it can reach,
 * and the query.
 */
package com.evritro.app.feature_connections.domain.usecase;

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool;
import com.evritro.app.common.paging.IncrementingPager;
import com.evritro.app.feature_connections.data.repo.ConnectionsRepository;

public final class GetBlacklistUseCase {
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public final ConnectionsRepository connectionRepository;
    public final SimpleLocalImMemoryCachePool cache;

    public GetBlacklistUseCase(SimpleLocalImMemoryCachePool simpleLocalImMemoryCachePool, ConnectionsRepository connectionsRepository, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.connectionRepository = connectionsRepository;
        this.cache = simpleLocalImMemoryCachePool;
    }

    public final kotlinx.coroutines.flow.Flow getBlacklist(String query) {
        // Every call builds a new IncrementingPager and passes 0, false and 28 as given. Only the
        // cache pool and the "blacklist" key are shared with pagers from earlier calls.
        return IncrementingPager.createPager(new IncrementingPager(this.cache, "blacklist", 0, false, 28), this.dispatcher, query, new GetBlacklistUseCase$invoke$1(this, query, null));
    }
}
