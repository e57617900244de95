/*
 * Base fragment that connects a BaseViewModel's state and events to two abstract callbacks once
 * the view is created. onViewCreated passes the store's state flow to handleState together with
 * onStateChanged, and the view model's events to listenEvents together with onEvent. A subclass
 * supplies viewModel and implements only these two callbacks.
 */
package com.evritro.app.common.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.profile.state.BaseViewModel
import app.profile.state.RegistrationEvent as Event
import app.profile.state.UiState as State
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.handleState
import com.evritro.app.common.utils.extensions.listenEvents
import kotlinx.coroutines.flow.asStateFlow

abstract class StateEventFragment<
        S : State,
        E : Event,
        VM : BaseViewModel<S, E>
        >(
    @LayoutRes layoutId: Int
) : BaseFragment(layoutId) {
    abstract val viewModel: VM
    fun currentState(): S = viewModel.getState()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // asStateFlow gives the handler a read-only view of the store's mutable state flow.
        handleState(viewModel.store.stateFlow.asStateFlow(), ::onStateChanged)
        listenEvents(viewModel.events, ::onEvent)
    }

    abstract fun onEvent(event: E)
    abstract fun onStateChanged(state: S)
}
