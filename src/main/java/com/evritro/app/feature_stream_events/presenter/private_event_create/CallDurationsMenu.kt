/*
 * Clears the loading flag, then sends an event offering two fixed durations: thirty minutes and
 * one hour.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.ShowDurationsMenu
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

internal fun CreatePrivateStreamViewModel.callDurationsMenu() {
    val durationOptions = listOf(
        30.minutes,
        1.hours
    )

    setLoading(false)
    sendEvent(ShowDurationsMenu(durationOptions))
}
