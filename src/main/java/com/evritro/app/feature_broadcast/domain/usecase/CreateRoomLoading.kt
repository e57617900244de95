/*
 * Emits a loading outcome for room creation to its collector.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import ui.Outcome

suspend fun FlowCollector<Outcome<Any>>.createRoomLoading() {
    emit(Outcome.Loading())
}
