/*
 * Emits a loading outcome for room-code creation to its collector.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import ui.Outcome

suspend fun FlowCollector<Outcome<Any>>.createRoomCodesLoading() {
    emit(Outcome.Loading())
}
