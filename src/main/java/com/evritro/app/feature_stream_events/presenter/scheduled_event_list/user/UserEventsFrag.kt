/*
 * Shows one user's scheduled events in a paged list with pull-to-refresh, driven by the view
 * model's state. Each state change stops the refresh spinner once loading is false and hands the
 * state's pages to the adapter. Prices come from the activity-scoped payments view model, and
 * tapping an event opens its details screen.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_list.user

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.feature_payments.presenter.payment.PaymentsViewModel
import com.evritro.app.feature_stream_events.presenter.scheduled_event_list.ScheduledEventsListViewModel
import databinding.FragUserEventsBinding
import app.events2.ScheduledEventsListState
import app.ui.holders.StreamEventAdapter
import app.ui.holders.UserEventsFragArgs
import navigation.ToEventDetailsFrag
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.livestream.ui.StreamItemDecoration

class UserEventsFrag : StateEventFragment<ScheduledEventsListState, Nothing, ScheduledEventsListViewModel>(R.layout.frag_user_events) {
  val binding by viewBinding(FragUserEventsBinding::bind)
  private val args: UserEventsFragArgs by navArgs()
  private val paymentsViewModel by activityViewModel<PaymentsViewModel>()
  /**
   * The first lambda turns an event price into display text: the price's text looks up a product
   * id, whose product price gives formattedPrice; a null at any step yields null.
   */
  private val adapter = StreamEventAdapter(
    { price -> price?.toString()?.let { paymentsViewModel.findProductIdByPrice(it) }?.let(paymentsViewModel::getProductPrice)?.formattedPrice },
    { onEventClick(it.id) }
  )
  override val viewModel by viewModel<ScheduledEventsListViewModel>()
  private val itemDecoration = StreamItemDecoration(this, 1)
  private fun onEventClick(id: String) {
    findNavController().navigate(ToEventDetailsFrag(id))
  }

  // This screen receives no events.
  override fun onEvent(event: Nothing) {
  }

  override fun onStateChanged(state: ScheduledEventsListState) {
    // Only stops the spinner here; the pull gesture starts it, so a state with loading true leaves
    // it as it is.
    if (!state.loading) binding.refreshLayout.isRefreshing = false
    // submitData is a suspend call, so it needs a coroutine.
    launchImmediate { adapter.submitData(state.data) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      title.text = getString(R.string.USER_NAME_EVENTS, args.userName)
      list.run {
        adapter = this@UserEventsFrag.adapter
        addItemDecoration(itemDecoration)
      }
      // A pull asks the view model to reload; the spinner stops when a state with loading false
      // arrives.
      refreshLayout.setOnRefreshListener { viewModel.refreshEvents() }
      closeButton.setOnClickListener { findNavController().popBackStack() }
    }
  }
}
