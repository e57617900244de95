/*
 * Shows a paged list of scheduled events and switches to an empty-list hint when there is nothing
 * to show. Each state from the view model sends its paging data to the adapter, sets the hint text
 * according to the event type, and stops the pull-to-refresh spinner once loading is false. A
 * separate collector watches the adapter's load state to decide when the hint is visible. Tapping
 * an event opens its details through the parent fragment's navigation controller.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.databinding.FragScheduledEventsBinding
import com.evritro.app.feature_payments.presenter.payment.PaymentsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import scheduledevents.EventDetailsDirections
import scheduledevents.ScheduledEventsAdapter
import app.events2.ScheduledEventsListState

class ScheduledEventsListFrag :
    StateEventFragment<ScheduledEventsListState, Nothing, ScheduledEventListViewModel>(R.layout.frag_scheduled_events) {

    companion object {
        const val ARG_TYPE = "eventType"
        const val ARG_USER_ID = "userId"
    }

    private val binding by viewBinding(FragScheduledEventsBinding::bind)
    /**
     * Scoped to the host activity, so it is shared with other screens of that activity rather than
     * created for this fragment.
     */
    private val paymentsViewModel by activityViewModel<PaymentsViewModel>()

    // Resolves the displayed price of an event through the product that matches its price
    private val adapter = ScheduledEventsAdapter(countFormatter = { price ->
        price?.toString()
            ?.let { paymentsViewModel.findProductIdByPrice(it) }
            ?.let { paymentsViewModel.getProductPrice(it)?.price }
    }) {
        // The trailing lambda is the click handler; it passes only the clicked item's id.
        onEventClick(it.id)
    }
    override val viewModel: ScheduledEventListViewModel by viewModel()

    private fun onEventClick(eventId: String) {
        // If the fragment has no parent, the safe call skips navigation and the tap does nothing.
        parentFragment?.findNavController()
            ?.navigate(EventDetailsDirections(eventId))
    }

    // This screen emits no one-off events
    override fun onEvent(event: Nothing) {
    }

    override fun onStateChanged(state: ScheduledEventsListState) {
        if (!state.loading) {
            binding.refreshLayout.isRefreshing = false
        }
        // submitData is a suspend function, so each new state submits its data from inside a
        // coroutine.
        launchImmediate(null) {
            adapter.submitData(state.data)
        }
        binding.emptyEventsTv.setText(
            getString(
                when (state.type.ordinal) {
                    0 -> R.string.events_interested
                    1 -> R.string.events_registered
                    else -> R.string.events_history
                }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener {
            // Reloads the adapter's paging data; the spinner itself is cleared in onStateChanged.
            adapter.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adapter
                    .loadStateFlow
                    .collectLatest { state ->
                        // The empty hint is shown only once loading has finished without items
                        val isLoading = state.refresh == LoadState.Loading
                        val isEmpty = adapter.itemCount < 1
                        // For example, a finished refresh with 0 items shows the hint, while a
                        // refresh still in progress with 0 items keeps it hidden.
                        val shouldShow = isEmpty && !isLoading
                        binding.emptyEventsTv.isVisible = shouldShow
                    }
            }
        }
    }
}
