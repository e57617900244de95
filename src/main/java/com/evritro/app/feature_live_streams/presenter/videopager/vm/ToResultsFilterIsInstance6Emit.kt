package com.evritro.app.feature_live_streams.presenter.videopager.vm

import app.flow.SwitchingCollector

/**
 * Holds one downstream collector; invokeSuspend ignores its result and always emits null.
 */
class ToResultsFilterIsInstance6Emit(
    private val downstream: SwitchingCollector,
) {
  // Resumes the suspended emit of the filtered value.
  public suspend fun invokeSuspend(result: Any?): Any? = downstream.emit(null)
}
