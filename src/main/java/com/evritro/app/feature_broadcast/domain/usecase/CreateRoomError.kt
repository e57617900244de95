/*
 * Reports a room-creation failure as an error outcome with code 1001 and the throwable's message.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import ui.Outcome

suspend fun FlowCollector<Outcome<Any>>.createRoomError(throwable: Throwable) {
    emit(Outcome.ErrorResult(1001, message = "Unknown failure 33: ${throwable.message}"))
}
