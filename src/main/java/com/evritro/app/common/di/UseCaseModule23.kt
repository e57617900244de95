/*
 * Creates a SocketPayloadHolder around the SocketManagerImpl looked up in the Scope, with the
 * parameters argument ignored.
 */
package com.evritro.app.common.di

import com.evritro.app.common.socket.data.SocketManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import socket.SocketPayloadHolder

internal object UseCaseModule23 : (Scope, ParametersHolder) -> SocketPayloadHolder {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): SocketPayloadHolder {
        val socketManager = p1.get<SocketManagerImpl>()

        // Each invocation returns a separate holder instance.
        return SocketPayloadHolder(
            socketManager
        )
    }
}
