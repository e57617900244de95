package com.evritro.app.feature_connections.domain.usecase

import Ra.z_2

internal class FollowProfileInvokeAction(
    private val useCase: FollowProfileUseCase,
    private val userId: String,
) : suspend (z_2) -> Result<Any?> {

    /**
     * The z_2 argument is ignored; only the userId captured here is followed.
     */
    override suspend fun invoke(scope: z_2): Result<Any?> {
        val repository = useCase.repository
        return repository.follow(userId)
    }
}
