package app.events2

import androidx.paging.p_2

import app.profile.state.UiState

import com.evritro.app.feature_stream_events.domain.ScheduledEventType

/**
 * Screen state: the loading flag, the event type shown, and the paged data.
 */
data class ScheduledEventsListState(
    val loading: Boolean,
    val type: ScheduledEventType,
    val data: p_2
) : UiState
