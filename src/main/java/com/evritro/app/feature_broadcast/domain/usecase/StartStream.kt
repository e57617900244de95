/*
 * Starts a stream through the repository, emitting Loading, then the repository's return value as
 * Success, or an ErrorResult with code 1001.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.flow.FlowCollector
import ui.ErrorResult
import ui.Loading
import ui.Outcome
import ui.SuccessResult

internal suspend fun FlowCollector<Outcome<Any>>.startStream(
    repository: BroadcastRepoImpl,
    eventId: String,
    hostId: String,
) {
    try {
        emit(Loading())
        // If startStream throws, no Success is emitted.
        val result = repository.startStream(eventId, hostId)
        emit(SuccessResult(result))
    } catch (exception: Exception) {
        exception.printStackTrace()
        emit(ErrorResult(1001, "Unknown failure 35: ${exception.message}"))
    }
}
