/*
 * Acts as a page loader for one fixed query, passing each page request to the event search's
 * paging provider with the flag false.
 */
package com.evritro.app.feature_search.domain.usecase

import paging.PageParams

class EventSearchPageSource(
    private val eventSearch: EventSearch,
    private val query: String
) : suspend (PageParams) -> Result<List<out Any?>> {

    override suspend fun invoke(params: PageParams): Result<List<out Any?>> {

        return eventSearch.pagingConfigProvider.getWatchedStreams(query, params, false)
    }
}
