/*
 * Emits a UI state into a flow collector, restricted to UiState subtypes.
 */
package com.evritro.app.common.base

import app.profile.state.UiState as State
import kotlinx.coroutines.flow.FlowCollector

suspend fun <S : State> FlowCollector<S>.emitState(
    state: S
) {
    emit(state)
}
