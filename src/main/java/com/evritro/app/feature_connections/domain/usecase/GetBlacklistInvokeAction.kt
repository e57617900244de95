/*
 * Binds an optional userId to paged blacklist loading, so each PageParams call goes to the use
 * case's connection repository's getCurrentUserBlacklist.
 */
package com.evritro.app.feature_connections.domain.usecase

import paging.PageParams

internal class GetBlacklistInvokeAction(
    private val useCase: GetBlacklistUseCase,
    private val userId: String?,
) : suspend (PageParams) -> Result<Any?> {

    override suspend fun invoke(params: PageParams): Result<Any?> {
        val repository = useCase.connectionRepository
        return repository.getCurrentUserBlacklist(params, userId)
    }
}
