/*
 * Asks for a stream to stop by sending a StopStreamEvent over the repository socket, emitting
 * Loading, then Success, or an ErrorResult with code 1001.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.feature_broadcast.data.remote.model.socket.StopStreamEvent
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.flow.FlowCollector
import ui.ErrorResult
import ui.Loading
import ui.Outcome
import ui.SuccessResult

internal suspend fun FlowCollector<Outcome<Any>>.stopStream(
    repository: BroadcastRepoImpl,
    eventId: String,
) {
    try {
        emit(Loading())
        repository.socket.sendMessage(StopStreamEvent(streamId = eventId))
        // Success means only that sendMessage returned without throwing; no reply is awaited.
        emit(SuccessResult(Unit))
    } catch (exception: Exception) {
        exception.printStackTrace()
        emit(ErrorResult(1001, "Unknown failure 36: ${exception.message}"))
    }
}
