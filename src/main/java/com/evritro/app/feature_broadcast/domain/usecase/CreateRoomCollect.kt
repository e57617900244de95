/*
 * Creates a room through the use case's repository and emits it as a success outcome.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import ui.Outcome

suspend fun FlowCollector<Outcome<Any>>.createRoomCollect(
    useCase: CreateRoomUseCase,
) {
    val room = useCase.repository.createRoom()
    emit(Outcome.SuccessResult(room))
}
