/*
 * Passes search queries to the API, mapping user results into domain objects and returning tag
 * results as they come.
 */
package com.evritro.app.feature_search.data.repo

import app.mappers.toUsers
import paging.PageParams
import com.evritro.app.feature_search.data.api.SearchApi

class SearchRepoImpl(
    private val api: SearchApi
) {
    suspend fun searchUser(params: PageParams, query: String) =
        api.searchUsers(query, params.page, params.size).map { it.toUsers() }

    suspend fun searchTag(query: String) = api.searchTags(query)
}
