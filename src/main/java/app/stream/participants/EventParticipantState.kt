/*
 * Pairs a participant user with whether that user accepted the invite.
 */
package app.stream.participants

import com.evritro.app.common.models.domain.User

data class EventParticipantState(
    val user: User,
    val isInviteAccepted: Boolean
)
