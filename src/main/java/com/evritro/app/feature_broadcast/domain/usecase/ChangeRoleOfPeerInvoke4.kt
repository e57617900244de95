/*
 * Emits an ErrorResult with fixed code 1001; only the throwable's message survives, and a null
 * message prints as null.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import ui.ErrorResult
import ui.Outcome

internal suspend fun FlowCollector<Outcome<Nothing>>.emitError(
    throwable: Throwable
) {
    emit(
        ErrorResult(
            code = 1001,
            message = "Unknown failure 32: ${throwable.message}"
        )
    )
}
