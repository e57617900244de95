/*
 * Publishes a stream's watcher count, wrapped as StreamWatchersNumber, on the manager's
 * disconnectEvents flow.
 */
package com.evritro.app.common.socket.data

import com.evritro.app.common.socket.data.model.StreamWatchersNumber

internal suspend fun SocketManagerImpl.emitStreamWatchersNumber(streamId: String, number: Int) {
    disconnectEvents.emit(StreamWatchersNumber(streamId, number))
}
