/*
 * Fetches the room codes for a room from the use case's repository and emits them as a success
 * only if the speaker, listener and stage roles all appear.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import model.RoleEntry
import ui.Outcome

suspend fun FlowCollector<Outcome<Any>>.createRoomCodesCollect(
    useCase: CreateRoomCodesUseCase,
    roomId: String,
) {
    val codes = useCase.repository.createRoomCodes(roomId)
    // Order and extra roles don't matter, but codes with only speaker and listener roles give a
    // 404 error.
    val haveRequired =
        codes.map(RoleEntry::role).containsAll(listOf("speaker", "listener", "stage"))
    if (haveRequired) emit(Outcome.SuccessResult(codes))
    else emit(Outcome.ErrorResult(404, "Required roles not found"))
}
