/*
 * Fetches one fixed page of users by calling the user search with an empty query.
 */
package com.evritro.app.feature_search.domain.usecase

import paging.PageParams
import com.evritro.app.feature_search.data.repo.SearchRepoImpl

class RandomUsersList(
    private val repo: SearchRepoImpl,
) {
    suspend operator fun invoke() = repo.searchUser(
        query = "", params = PageParams(0, 50)
    )
}
