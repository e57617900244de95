package com.evritro.app.feature_broadcast.domain.usecase

import app.hms.listener.ActionResultCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import ui.Outcome

suspend fun FlowCollector<Outcome<Any>>.handleRoleChangeRequestCollect(
    useCase: HandleRoleChangeRequestUseCase,
    isAccept: Boolean,
) {
    with(useCase.repository) {
        // Resumed by the SDK callback once the pending role change has been accepted, or at once otherwise
        suspendCancellableCoroutine<Unit> { continuation ->
                             requestRole.value?.takeIf { isAccept }?.apply { hmsSdk.acceptChangeRole(this, ActionResultCallback(continuation, 1)) } ?: continuation.resume(Unit)
            // Cleared whether accepted or not, so a later call does not reuse this request.
            requestRole.value = null
        }
    }
    // Reached only after the continuation has been resumed.
    emit(Outcome.SuccessResult(Unit))
}
