/*
 * Callback object that, when invoked, opens the broadcast screen for its event.
 */
package com.evritro.app.feature_stream_events.presenter.event_details

class InstructionsDialogCallback(
    val frag: EventDetailsFrag,
    val eventId: String,
) : () -> Unit {

    override fun invoke() {

        frag.navigateToStreaming(eventId)

    }

}
