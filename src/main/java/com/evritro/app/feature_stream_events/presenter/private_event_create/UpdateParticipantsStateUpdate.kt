/*
 * Lifts a participants-state update into a whole-screen update by applying it to the nested
 * participants field.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.CreatePrivateStreamState
import app.stream.participants.EventParticipantsState

internal fun updateParticipantsStateUpdate(
    update: StateUpdate<EventParticipantsState>
): StateUpdate<CreatePrivateStreamState> = {
    copy(participants = participants.update())
}
