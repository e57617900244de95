/*
 * Shared helper that emits a Loading outcome into the collecting flow.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import ui.Loading
import ui.Outcome

internal suspend fun FlowCollector<Outcome<Nothing>>.emitLoading() {
    emit(Loading())
}
