/*
 * Starts the video pager view model. It reads the user id and stream type from saved state and
 * emits a fixed sequence of opening events through processEvent. For private streams only, it also
 * subscribes to repository updates for as long as viewModelScope lives. It must run after exactly
 * one collector has subscribed to eventFlow.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import D8.ExitEvent
import D8.PollEvent
import D8.ProfileEvent
import D8.RoomEvent
import D8.SnackbarEvent
import androidx.lifecycle.viewModelScope
import com.evritro.app.common.models.domain.StreamEventType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

internal class MviViewModelInit(
    private val viewModel: VideoPagerViewModel
) {

    suspend operator fun invoke() {
        with(viewModel) {
            val savedState = with(viewModel.savedStateHolder) { savedState }

            // The initial events are only sent once exactly one collector listens to the event flow.
            check(viewModel.eventFlow.subscriptionCount.value == 1)

            val userId = savedState.get<String>("userId")
            // A missing or null streamType falls back to PUBLIC. The result is stored on the view
            // model and read again below.
            streamEventType = savedState.get<StreamEventType>("streamType") ?: StreamEventType.PUBLIC

            // A saved user id sends an ExitEvent carrying it; without one, a ProfileEvent is sent
            // instead.
            if (userId != null) processEvent(event = ExitEvent(userId = userId))
            else processEvent(event = ProfileEvent)
            processEvent(event = SnackbarEvent)
            processEvent(event = PollEvent)
            processEvent(event = RoomEvent)

            // Each update goes through a new VideoPagerViewModelOnStart, and launchIn keeps
            // collecting until viewModelScope is cancelled.
            if (streamEventType == StreamEventType.PRIVATE) streamsInteractor.repository.updates.map { VideoPagerViewModelOnStart(viewModel)(it) }.launchIn(scope = viewModelScope)
        }
    }
}
