/*
 * Turns a loaded StreamEvent into a complete new screen state and ignores the state passed in, so
 * every field shown comes from the event and loading is cleared.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import android.net.Uri
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.UserRole
import app.events.ui.UpdateScheduledStreamState

class LoadEventDataStateMapper(
    private val viewModel: UpdateScheduledStreamViewModel,
    private val event: StreamEvent,
) : (UpdateScheduledStreamState) -> UpdateScheduledStreamState {
    override fun invoke(it: UpdateScheduledStreamState): UpdateScheduledStreamState {
        // A null wallpaper gives a null cover Uri, so nothing is parsed.
        val wallpaperUri = event.wallpaper?.let { Uri.parse(it) }
        // The organizer role follows the owner's kind: a Model owner gives MODEL, and any other
        // owner gives LEAD_PHOTOGRAPHER.
        val role = if ((event.promoters.owner is EventPromoter.Model)) {
            UserRole.MODEL
        } else {
            UserRole.LEAD_PHOTOGRAPHER
        }
        // The start date becomes epoch milliseconds through time, and the price becomes text, or
        // null when the event has none.
        return UpdateScheduledStreamState(
            isLoading = false,
            wallpaperUri = wallpaperUri,
            title = event.title,
            description = event.description,
            location = event.location,
            organizerRole = role,
            eventParticipantsState = viewModel.toPromoterState(event),
            selectedCategories = event.categories,
            startDateMs = event.willStartAt.time,
            selectedDuration = event.duration,
            selectedPrice = event.price?.toString(),
            type = event.type,
        )
    }
}
