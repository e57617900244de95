/*
 * Returns a new JsonListConverter built from a constant argument, after resolving a connections
 * repository and a dispatcher from the scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_connections.data.repo.ConnectionsRepository
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import socket.JsonListConverter

@Suppress("unused")
internal object JsonListConverterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Both dependencies are resolved even though the instance takes neither of them.
        val connectionsRepository = scope.get<ConnectionsRepository>()
        val coroutineScope = scope.get<CoroutineDispatcher>()
        // Because the lookups still run first, the converter can only be created where both
        // bindings exist. If either one is missing, the lookup throws before construction.
        return JsonListConverter(0)
    }
}
