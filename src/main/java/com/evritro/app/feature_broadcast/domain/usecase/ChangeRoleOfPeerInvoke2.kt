/*
 * Returns a cold flow that emits Loading, finds the peer by id and the role by name, waits for the
 * SDK's role-change callback, then emits success; thrown failures become an error result. Nothing
 * runs until the flow is collected.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.suspendCancellableCoroutine
import app.hms.listener.ActionResultCallback
import model.ForcedRole
import model.RoleUi
import ui.Outcome
import ui.SuccessResult

suspend fun changeRoleOfPeer(
    repository: BroadcastRepoImpl,
    id: String,
    roleUi: RoleUi,
) = flow<Outcome<Unit>> {
    // A missing peer or role throws here, so the SDK call is skipped and catch turns the failure
    // into the error emission.
    val targetPeer = repository.hmsSdk.getPeers().find { it.peerID == id }
        ?: throw IllegalStateException("Peer not found")

    val targetRole = repository.hmsSdk.getRoles().find { it.name == roleUi.name }
        ?: throw IllegalStateException("Role not found")

    // Waits until the SDK reports the outcome of the role change
    suspendCancellableCoroutine { continuation ->
        repository.hmsSdk.changeRoleOfPeer(
            targetPeer,
            targetRole,
            roleUi == ForcedRole,
            ActionResultCallback(continuation, 0)
        )
    }

    emit(SuccessResult(Unit))
}
    .onStart { emitLoading() }
    .catch { emitError(it) }
