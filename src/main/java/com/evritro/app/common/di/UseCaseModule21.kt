/*
 * Returns a new SocketPayloadBox around the SocketManagerImpl fetched from the Scope, ignoring the
 * parameters argument.
 */
package com.evritro.app.common.di

import com.evritro.app.common.socket.data.SocketManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import socket.SocketPayloadBox

internal object UseCaseModule21 : (Scope, ParametersHolder) -> SocketPayloadBox {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): SocketPayloadBox {
        val socketManager = p1.get<SocketManagerImpl>()

        // The manager is the only constructor argument.
        return SocketPayloadBox(
            socketManager
        )
    }
}
