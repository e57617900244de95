/*
 * Saves the edited event. It reads the current screen state, packs it into StreamEventData for
 * promoterStore.updateStream in editing mode, and chains the result into UpdateStreamResultAction.
 * Either way loading ends, then a success or an error event is sent.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import com.evritro.app.common.models.domain.StreamEventType
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.common.utils.flatMapResult
import eventtype.isFree
import app.events.ui.ErrorState
import events.SuccessState
import app.streamevent.model.StreamEventData

class UpdateStreamAction(
    private val viewModel: UpdateScheduledStreamViewModel,
) {
    suspend operator fun invoke() {
        val state = viewModel.getState()
        // A missing type falls back to PRIVATE and a missing title to an empty string, and a price
        // is sent only for non-free types. The lead photographer id is sent only when the
        // organizer is not LEAD_PHOTOGRAPHER. For example, a MODEL organizer sends that id, while
        // a LEAD_PHOTOGRAPHER organizer sends null.
        val data = viewModel.promoterStore.updateStream(
            StreamEventData(
                type = state.type ?: StreamEventType.PRIVATE,
                promoter = state.organizerRole,
                title = state.title ?: "",
                categories = state.selectedCategories,
                wallpaperLink = state.wallpaperUri,
                description = state.description,
                location = state.location,
                duration = state.selectedDuration,
                willStartAt = state.startDateMs,
                price = if (!isFree(state.type)) state.selectedPrice else null,
                leadPhotographer = state.eventParticipantsState.leadPhotographer?.user?.id.takeIf {
                    state.organizerRole != UserRole.LEAD_PHOTOGRAPHER
                },
                models = state.eventParticipantsState.models.map { it.user.id }
            ),
            isEditing = true
        )
        // The store result goes through flatMapResult into UpdateStreamResultAction, and the
        // combined result decides which event is sent.
        val result = data.flatMapResult(UpdateStreamResultAction(viewModel)::invoke)
        result.onSuccess {
            viewModel.setLoading(false)
            viewModel.sendEvent(SuccessState)
        }.onFailure {
            viewModel.setLoading(false)
            viewModel.sendEvent(ErrorState(it))
        }
    }
}
