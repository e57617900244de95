package com.evritro.app.feature_connections.domain.usecase

import kotlinx.coroutines.CoroutineScope

internal class FollowProfileInvokeAction(
    private val useCase: FollowProfileUseCase,
    private val userId: String,
) : suspend (CoroutineScope) -> Result<Any?> {

    /**
     * The CoroutineScope argument is ignored; only the userId captured here is followed.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        val repository = useCase.repository
        return repository.follow(userId)
    }
}
