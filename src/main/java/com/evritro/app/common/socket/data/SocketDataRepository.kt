package com.evritro.app.common.socket.data

/** The socket's incoming data (watcher counts, photo requests, finished streams) as services read it. */
typealias SocketDataRepository = SocketManagerImpl
