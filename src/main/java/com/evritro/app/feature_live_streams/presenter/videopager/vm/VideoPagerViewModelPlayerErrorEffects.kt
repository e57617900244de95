/*
 * Builds a PlayerErrorEffect from a FailureEvent, carrying over only its error.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import D8.FailureEvent
import D8.PlayerErrorEffect

private fun playerErrorEffect(
    event: FailureEvent,
): PlayerErrorEffect {
    return PlayerErrorEffect(
        event.error,
    )
}
