/*
 * Passes each live stream event it is invoked with on to the adapter's events flow through
 * tryEmit.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.ui

import events.LiveStreamEvent

internal class EventForwardAction(
    private val adapter: LiveStreamsAdapter
) : Function1<LiveStreamEvent, Unit> {
    override fun invoke(event: LiveStreamEvent) {
        adapter.events.tryEmit(event)
    }
}
