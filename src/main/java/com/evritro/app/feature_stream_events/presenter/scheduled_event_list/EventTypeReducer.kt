/*
 * Maps a list state to a copy whose type is the view model's current eventType, leaving other
 * fields unchanged.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_list

import app.events2.ScheduledEventsListState

internal class EventTypeReducer(private val viewModel: ScheduledEventsListViewModel) :
  (ScheduledEventsListState) -> ScheduledEventsListState {
  override fun invoke(s: ScheduledEventsListState) = s.copy(
    type = this@EventTypeReducer.viewModel.eventType
  )
}
