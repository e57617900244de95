/*
 * Binds a mutual flag to paged ambassador loading, so each PageParams call is forwarded to the use
 * case's repository.
 */
package com.evritro.app.feature_connections.domain.usecase

import paging.PageParams

internal class GetAmbassadorsInvokeAction(
    private val useCase: GetAmbassadorsUseCase,
    private val mutual: Boolean?,
) : suspend (PageParams) -> Result<Any?> {

    override suspend fun invoke(params: PageParams): Result<Any?> {
        val repository = useCase.repository
        return repository.getAmbassadors(params, mutual)
    }
}
