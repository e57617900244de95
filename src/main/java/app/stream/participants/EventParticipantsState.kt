/*
 * UI state for the participants screen: whether the lead photographer option is available, the
 * optional photographer, and the models.
 */
package app.stream.participants

import app.profile.state.UiState

data class EventParticipantsState(
    val leadPhotographerOptionAvailable: Boolean,
    val leadPhotographer: EventParticipantState?,
    val models: List<EventParticipantState>
) : UiState {

    /**
     * Empty default: option off, no photographer, no models.
     */
    constructor() : this(
        leadPhotographerOptionAvailable = false,
        leadPhotographer = null,
        models= listOf()
    )
}
