/*
 * Participant action that wraps the participant state of a tapped model.
 */
package app.stream.participants

data class OnModelClick(
    val eventParticipantState: EventParticipantState
) : ParticipantAction
