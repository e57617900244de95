package com.evritro.app.feature_broadcast.domain.usecase

import app.hms.listener.ActionResultCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.Outcome

suspend fun FlowCollector<Outcome<Any>>.handleRoleChangeRequestCollect(
    useCase: HandleRoleChangeRequestUseCase,
    isAccept: Boolean,
) {
    with(useCase.repository) {
        // Resumed by the SDK callback once the pending role change has been accepted
        suspendCancellableCoroutine<Unit> { continuation ->
                             requestRole.value?.apply { if (isAccept) { hmsSdk.acceptChangeRole(this, ActionResultCallback(continuation, 1)) } }
            // Cleared whether accepted or not, so a later call does not reuse this request.
            requestRole.value = null
        }
    }
    // Reached only after the continuation has been resumed.
    emit(Outcome.SuccessResult(Unit))
}
