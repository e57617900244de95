/*
 * Emits a capture loading state of false, then suspends for three seconds and emits it as true, so
 * collectors see both states in that order.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import videopager.CaptureLoadingState
import videopager.CaptureResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.delay

internal suspend fun FlowCollector<VideoPagerLoadingState>.onCaptureResult(state: CaptureResult) {
    emit(CaptureLoadingState(loading = false))
    delay(3000)
    emit(CaptureLoadingState(loading = true))
}
