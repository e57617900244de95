/*
 * Serves paged lists of followers, followings or co-authors, either for the current user or for a
 * given profile. pagedConnections wraps request in a cached IncrementingPager. request normalises
 * the search term and picks one of three private helpers by connection type. Each helper calls the
 * repository's current-user method when profileId is null, and the per-user method otherwise.
 */
package com.evritro.app.feature_connections.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.feature_connections.data.repo.ConnectionsRepository
import com.evritro.app.feature_connections.domain.model.ConnectionType
import app.paging.IndexedData
import kotlinx.coroutines.CoroutineDispatcher
import paging.PageParams

class GetConnectionsUseCase(
    private val cache: SimpleLocalImMemoryCachePool,
    private val repository: ConnectionsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The cache key joins the profile id, or CURRENT_USER when it is null, with the type name,
     * e.g. "42||FOLLOWERS", so each profile and type has its own cached list. The search term goes
     * to createPager, not into the key.
     */
    fun pagedConnections(
        profileId: String?,
        connectionType: ConnectionType,
        searchTerm: String?
    ) = IncrementingPager(
        cache,
        "${profileId ?: "CURRENT_USER"}||${connectionType.name}",
        30
    ).createPager(dispatcher, searchTerm) { params ->
        request(profileId, connectionType, params, searchTerm).map { users -> users.mapIndexed { i, user -> IndexedData(user, params.offset + i) } }
    }

    suspend fun request(
        profileId: String?,
        filterType: ConnectionType,
        params: PageParams,
        searchTerm: String?
    ) = with(repository) {
        // A blank search term means no filtering
        val query = if (searchTerm.isNullOrBlank()) null else searchTerm
        // The when is used as the expression body, so it must cover every ConnectionType, and a
        // new type needs a new branch here.
        when (filterType) {
            ConnectionType.FOLLOWERS -> followersPaged(params, profileId, query)
            // approvedOnly is passed as null, and no caller in this class sets it to anything
            // else.
            ConnectionType.FOLLOWING -> followingsPaged(profileId, params, query, null)
            ConnectionType.CO_AUTHORS -> {
                coAuthorsPaged(params, profileId, query)
            }
        }
    }
    private suspend fun followingsPaged(
        profileId: String?,
        params: PageParams,
        searchTerm: String?,
        approvedOnly: Boolean?
    ) = when (profileId) {
        null -> repository.getCurrentUserFollowings(params, searchTerm, approvedOnly)
        else -> repository.getFollowingsForUser(profileId, params, searchTerm, approvedOnly)
    }
    private suspend fun followersPaged(
        params: PageParams,
        profileId: String?,
        searchTerm: String?
    ) = when (profileId) {
        null -> repository.getCurrentUserFollowers(params, searchTerm)
        else -> repository.getFollowersForUser(params, profileId, searchTerm)
    }
    private suspend fun coAuthorsPaged(
        params: PageParams,
        profileId: String?,
        searchTerm: String?
    ) = when (profileId) {
        null -> repository.getCurrentUserCoAuthors(params, searchTerm)
        else -> repository.getCoAuthorsForUser(params, profileId, searchTerm)
    }
}
