/*
 * Captures the userId, connection type and search query once, so a pager can fetch successive
 * pages by passing only PageParams to the use case's request method.
 */
package com.evritro.app.feature_connections.domain.usecase

import com.evritro.app.feature_connections.domain.model.ConnectionType
import paging.PageParams

internal class GetConnectionsInvokeAction(
    private val useCase: GetConnectionsUseCase,
    private val userId: String,
    private val connectionType: ConnectionType,
    private val query: String,
) : suspend (PageParams) -> Result<Any?> {

    override suspend fun invoke(params: PageParams): Result<Any?> {
        return useCase.request(userId, connectionType, params, query)
    }
}
