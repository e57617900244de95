package com.evritro.app.common.socket.data

/**
 * The socket connection as the stream screens' socket holders carry it; SocketManagerImpl is it.
 */
interface SocketPayload
