/*
 * Participant action carrying a participant state; ParticipantActionListener sends it for action
 * code 0.
 */
package app.stream.participants

data class RemovePhotographer(
    val eventParticipantState: EventParticipantState
) : ParticipantAction
