/*
 * Update that stores the organizer role; a null role clears any previous choice.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.CreatePrivateStreamState
import com.evritro.app.common.models.domain.UserRole

internal fun setOrganizerRoleUpdate(role: UserRole?): StateUpdate<CreatePrivateStreamState> = {
    copy(organizerRole = role)
}
