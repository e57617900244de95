/*
 * Wraps the SocketManagerImpl resolved from the Scope in a new SocketPayloadCarrier; the
 * ParametersHolder is not read.
 */
package com.evritro.app.common.di

import com.evritro.app.common.socket.data.SocketManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import socket.SocketPayloadCarrier

internal object UseCaseModule20 : (Scope, ParametersHolder) -> SocketPayloadCarrier {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): SocketPayloadCarrier {
        // This is the same concrete lookup as in the other socket payload definitions.
        val socketManager = p1.get<SocketManagerImpl>()

        return SocketPayloadCarrier(
            socketManager
        )
    }
}
