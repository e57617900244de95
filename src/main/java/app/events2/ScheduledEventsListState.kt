/*
 * Holds the scheduled events list's UI state: a loading flag, the selected event type and paged
 * events.
 */
package app.events2


import androidx.paging.PagingData
import app.profile.state.UiState
import com.evritro.app.common.models.domain.StreamEvent

import com.evritro.app.feature_stream_events.domain.ScheduledEventType

data class ScheduledEventsListState(
    val loading: Boolean,
    val type: ScheduledEventType,
    val data: PagingData<StreamEvent>
) : UiState
