/*
 * Leaves the SDK session, emitting Loading and then Success, or an ErrorResult with code 1001 and
 * the exception message.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import app.hms.listener.ActionResultCallback
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.ErrorResult
import ui.Loading
import ui.Outcome
import ui.SuccessResult

internal suspend fun FlowCollector<Outcome<Any>>.leaveAudioStream(
    repository: BroadcastRepoImpl,
) {
    try {
        emit(Loading())

        // Suspends until the continuation handed to ActionResultCallback is resumed, so Success
        // follows that callback.
        suspendCancellableCoroutine<Unit> {
            repository.hmsSdk.leave(ActionResultCallback(it, 2))
        }
        emit(SuccessResult(Unit))
    } catch (exception: Exception) {
        exception.printStackTrace()
        emit(ErrorResult(1001, "Unknown failure 34: ${exception.message}"))
    }
}
