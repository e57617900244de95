/*
 * Clears the shown pages and sets loading, then loads events for the view model's type and user,
 * cached in its scope.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_list

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import flows.cancelable
import kotlinx.coroutines.flow.collectLatest

internal class RefreshEventsTask(private val viewModel: ScheduledEventsListViewModel) {
  suspend fun run() {
    viewModel.mutateState {
      it.copy(
        data = PagingData.empty(),
        loading = true
      )
    }
    val events = viewModel.repository.getEvents(viewModel.eventType, viewModel.userId)
      .cancelable().cachedIn(viewModel.viewModelScope)
    // Suspends run while the flow emits; each new page set replaces data and clears loading.
    events.collectLatest { data ->
      viewModel.mutateState { it.copy(data = data, loading = false) }
    }
  }
}
