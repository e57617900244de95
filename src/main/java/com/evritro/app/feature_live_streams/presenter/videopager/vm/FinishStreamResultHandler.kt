/*
 * Maps any dialog event to the FinishStreamResult object, ignoring the event's contents.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import events.DialogEvent
import events.FinishStreamResult

class FinishStreamResultHandler {
    suspend operator fun invoke(event: DialogEvent): FinishStreamResult {
        return FinishStreamResult
    }
}
