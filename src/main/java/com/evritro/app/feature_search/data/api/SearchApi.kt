/*
 * Retrofit endpoints for search. Users come back one page at a time, chosen by page number and
 * size; tags come back as plain strings for one query.
 */
package com.evritro.app.feature_search.data.api

import com.evritro.app.common.models.data.UserDto
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("/user/v1/search")
    suspend fun searchUsers(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Result<List<UserDto>>

    @GET("/feed/v1/tags/search")
    suspend fun searchTags(@Query("query") query: String): Result<List<String>>
}
