/*
 * Participant action that carries a participant state to be removed as a model.
 */
package app.stream.participants

data class RemoveModel(
    val eventParticipantState: EventParticipantState
) : ParticipantAction
