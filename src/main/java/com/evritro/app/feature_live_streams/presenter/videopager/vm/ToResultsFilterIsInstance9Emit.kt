package com.evritro.app.feature_live_streams.presenter.videopager.vm

import app.flow.SwitchingFlowCollector

/**
 * Holds one downstream collector; invokeSuspend ignores its result and always emits null.
 */
class ToResultsFilterIsInstance9Emit(
    private val downstream: SwitchingFlowCollector,
) {
  // Resumes the suspended emit of the filtered value.
  public suspend fun invokeSuspend(result: Any?): Any? = downstream.emit(null)
}
