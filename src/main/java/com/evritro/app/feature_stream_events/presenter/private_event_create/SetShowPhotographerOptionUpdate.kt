/*
 * Update on participants state that sets whether the lead photographer option is available,
 * touching no other field.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import app.stream.participants.EventParticipantsState

internal fun setShowPhotographerOptionUpdate(
    leadPhotographerOptionAvailable: Boolean
): StateUpdate<EventParticipantsState> = {
    copy(leadPhotographerOptionAvailable = leadPhotographerOptionAvailable)
}
