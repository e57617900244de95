/*
 * Fetches the category list from the repository, switching to the injected scope's coroutine
 * context for the call.
 */
package com.evritro.app.feature_stream_events.domain

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GetCategories(
    private val scope: CoroutineScope, private val repo: BroadcastRepoImpl
) {
    suspend operator fun invoke() = withContext(scope.coroutineContext) { repo.getCategories() }
}
