package com.evritro.app.feature_live_streams.presenter.videopager.vm

import app.flow.SwitchingFlowCollector

/**
 * Holds one downstream collector; invokeSuspend ignores its result and always emits null.
 */
class ToWatcherNumberMapEmit(
    private val downstream: SwitchingFlowCollector,
) {
  // Resumes the suspended emit of the mapped value.
  public suspend fun invokeSuspend(result: Any?): Any? = downstream.emit(null)
}
