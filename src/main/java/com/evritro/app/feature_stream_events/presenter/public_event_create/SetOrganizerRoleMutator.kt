/*
 * Copies a CreatePublicStreamState with organizerRole set to the given UserRole; the rest of the
 * state carries over unchanged.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import app.events.presenter.CreatePublicStreamState
import com.evritro.app.common.models.domain.UserRole

class SetOrganizerRoleMutator(private val role: UserRole) : (CreatePublicStreamState) -> CreatePublicStreamState {

    override operator fun invoke(state: CreatePublicStreamState): CreatePublicStreamState {
        return state.copy(organizerRole = role)
    }
}
