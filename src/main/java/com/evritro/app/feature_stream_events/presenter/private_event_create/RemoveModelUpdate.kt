/*
 * Drops every model whose user id matches the given user's id, comparing by id rather than
 * whole-user equality.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import app.stream.participants.EventParticipantsState
import com.evritro.app.common.models.domain.User

internal fun removeModelUpdate(
    user: User
): StateUpdate<EventParticipantsState> = {
    copy(models = models.filter { it.user.id != user.id })
}
