/*
 * On each emit, ignores the event argument and forwards null to the wrapped SwitchingCollector.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import F8.SwitchingCollector

private class ResultFilterIsInstanceCollector19(private val collector: SwitchingCollector) {
    suspend fun emit(event: Any?) {
        collector.emit(null)
    }
}
