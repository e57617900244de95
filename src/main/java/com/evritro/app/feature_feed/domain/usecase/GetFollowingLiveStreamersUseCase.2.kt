package com.evritro.app.feature_feed.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetFollowingLiveStreamersUseCase(
    private val repository: BroadcastRepoImpl,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend operator fun invoke(): Result<Unit> =
        withContext(dispatcher)
        {
            // Any exception from loading becomes a failed Result. Success carries no data.
            runCatching {
                repository.loadFollowingLiveStreamers()
            }
        }
}
