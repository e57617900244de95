package com.evritro.app.feature_stream_events.presenter.scheduled_event_list

import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import app.events2.ScheduledEventsListState
import app.profile.state.BaseViewModel
import com.evritro.app.feature_stream_events.domain.GetScheduledEventsUseCase
import com.evritro.app.feature_stream_events.domain.ScheduledEventType

/**
 * One tab of the scheduled events: the paged events of eventType, for userId when the tab shows
 * another user's events. Loading starts at once.
 */
class ScheduledEventListViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: GetScheduledEventsUseCase,
) : BaseViewModel<ScheduledEventsListState, Nothing>(
    ScheduledEventsListState(true, ScheduledEventType.MY, PagingData.empty())
) {
    val userId: String? = savedStateHandle.get<String>(ScheduledEventsListFrag.ARG_USER_ID)

    /** A list opened for a user with no type shows that user's events. */
    val eventType: ScheduledEventType = when (val type = savedStateHandle.get<Any>(ScheduledEventsListFrag.ARG_TYPE)) {
        is ScheduledEventType -> type
        is String -> ScheduledEventType.valueOf(type)
        is Int -> ScheduledEventType.entries[type]
        else -> if (userId != null) ScheduledEventType.PARTNER else ScheduledEventType.MY
    }

    init {
        mutateState(EventTypeReducer(this))
        refresh()
    }

    fun refreshEvents() = refresh()

    fun refresh() {
        launch { RefreshEventsTask(this@ScheduledEventListViewModel).run() }
    }
}

typealias ScheduledEventsListViewModel = ScheduledEventListViewModel
