/*
 * Builds a SocketPayloadWrapper from the Scope's SocketManagerImpl; the ParametersHolder is
 * unused.
 */
package com.evritro.app.common.di

import com.evritro.app.common.socket.data.SocketManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import socket.SocketPayloadWrapper

internal object UseCaseModule22 : (Scope, ParametersHolder) -> SocketPayloadWrapper {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): SocketPayloadWrapper {
        // A missing SocketManagerImpl definition makes get throw before the wrapper is
        // constructed.
        val socketManager = p1.get<SocketManagerImpl>()

        return SocketPayloadWrapper(
            socketManager
        )
    }
}
