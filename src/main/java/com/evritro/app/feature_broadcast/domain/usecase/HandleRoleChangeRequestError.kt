/*
 * Logs a failure from handling a role change request at debug level, then emits it as an error
 * outcome with code 1001.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import ui.Outcome

suspend fun FlowCollector<Outcome<Any>>.handleRoleChangeRequestError(throwable: Throwable) {
    Timber.d("HandleRoleChangeRequestUseCase: error=$throwable")
    emit(
        Outcome.ErrorResult(1001, message = "Unknown failure: ${throwable.message}")
    )
}
