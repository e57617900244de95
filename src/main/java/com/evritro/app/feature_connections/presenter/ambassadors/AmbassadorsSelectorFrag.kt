/*
 * Shows a two-column grid of ambassadors in which the user can toggle following, rendered from
 * AmbassadorsSelectorVm state. Each state update sets the progress bar, the action button's
 * enabled state and the list contents. Error events become toasts. Follow clicks travel from the
 * adapter through handleAdapterCallback to the view model, whose next state redraws the list. Back
 * presses are swallowed, so the skip button's back-stack pop is the exit offered here.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.setVisibleAnimated
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragAmbassadorsSelectorBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.setActionClick as bind

class AmbassadorsSelectorFrag : StateEventFragment<AmbassadorsSelectorState, AmbassadorsErrorEvent, AmbassadorsSelectorVm>(R.layout.frag_ambassadors_selector) {
    private val binding by viewBinding(FragAmbassadorsSelectorBinding::bind)

    override val viewModel: AmbassadorsSelectorVm by viewModel()

    /**
     * Held by the fragment itself, so the same adapter instance is reattached whenever the view is
     * recreated.
     */
    private val ambassadorsListAdapter = AmbassadorListAdapter(true, ::handleAdapterCallback)

    private fun handleAdapterCallback(callback: AmbassadorsSelectorEvent) {
        // Only FollowClick is acted on; any other AmbassadorsSelectorEvent from the adapter is
        // dropped.
        if (callback is FollowClick) {
            viewModel.toggleFollowing(callback.ambassadorId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Back presses are consumed so this screen can't be left with the back button.
        }
    }

    override fun onEvent(event: AmbassadorsErrorEvent) {
        showToast(event.message)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button stays disabled and the progress bar visible until onStateChanged applies
        // state.buttonActive and state.loading.
        binding.actionButton.root.apply {
            isEnabled = false
            isClickable = false
        }
        binding.progressBar.setVisibleAnimated(true, true)

        binding.recyclerView.apply {
            val layoutManager = GridLayoutManager(context, 2)
            setLayoutManager(layoutManager)

            adapter = ambassadorsListAdapter
        }

        binding.actionButton.bind(R.string.skip) {
            findNavController().popBackStack()
        }
    }

    override fun onStateChanged(state: AmbassadorsSelectorState) {
        binding.progressBar.setVisibleAnimated(state.loading, true)
        binding.actionButton.root.apply {
            isEnabled = state.buttonActive
            isClickable = state.buttonActive
        }

        // Every state change resubmits the whole ambassador list, not only the changed entries.
        launchImmediate {
            ambassadorsListAdapter.submitData(state.ambassadors)
        }
    }
}
