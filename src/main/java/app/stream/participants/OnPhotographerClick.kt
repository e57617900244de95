/*
 * Participant action wrapping a participant state; ParticipantActionListener sends it for any
 * nonzero action code.
 */
package app.stream.participants

data class OnPhotographerClick(
    val eventParticipantState: EventParticipantState
) : ParticipantAction
