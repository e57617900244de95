/*
 * Logs the failure at debug level, then emits the outcome ErrorFactory builds from the throwable.
 */
package com.evritro.app.feature_broadcast.domain.usecase

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import errors.ErrorFactory
import ui.Outcome

internal suspend fun FlowCollector<Outcome<Any>>.emitJoinError(error: Throwable) {
    Timber.d("JoinAudioStreamUseCase: error=$error")
    emit(ErrorFactory.fromThrowable(error))
}
