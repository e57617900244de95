/*
 * Shows the lobby for a public stream and turns the lobby view model's state and events into UI
 * updates and navigation. Each new state stops the pull-to-refresh spinner, redraws the
 * participants view and enables or disables the start container. Events navigate to the broadcast
 * or to a profile, or show an error toast. Clicks go back to the view model: participant taps ask
 * for a profile, the refresh and instruction listeners receive this fragment, and the back image
 * pops the back stack.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_lobby

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragPublicEventLobbyBinding
import com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView
import lobby.NavigateToProfileEvent
import lobby.PublicStreamLobbyEvent
import lobby.PublicStreamLobbyState
import lobby.ShowErrorEvent
import lobby.StartBroadcastDirections
import lobby.StartStreamEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.stream.participants.OnModelClick
import app.stream.participants.OnPhotographerClick
import profile.ProfileDirections

/**
 * Fragment for the public stream lobby
 */
class PublicStreamLobbyFrag : StateEventFragment<
    PublicStreamLobbyState,
    PublicStreamLobbyEvent,
    PublicStreamLobbyViewModel,
    >(R.layout.frag_public_event_lobby) {
    private val binding by viewBinding(FragPublicEventLobbyBinding::bind)
    override val viewModel: PublicStreamLobbyViewModel by viewModel()

    override fun onEvent(event: PublicStreamLobbyEvent) {
        when (event) {
            is StartStreamEvent -> {
                findNavController().navigate(
                    StartBroadcastDirections(eventId = event.eventId),
                )
            }

            is NavigateToProfileEvent -> {
                findNavController().navigate(
                    ProfileDirections(profileId = event.profileId),
                )
            }

            is ShowErrorEvent -> {
                // Falls back to a fixed message when the error has none.
                showToast(event.error.message ?: " Unexpected error")
            }
        }
    }

    override fun onStateChanged(state: PublicStreamLobbyState) {
        // Any state update ends a pull-to-refresh started through the refresh listener.
        binding.refreshLayout.isRefreshing = false

        binding.participantsView.apply {
            setState(state.participantsState)
            // The callback is registered again on every state change, together with the new
            // participants state.
            setCallbackListener(::handleParticipantsViewCallback)
        }
        // The start container only responds while the state says starting is allowed.
        binding.content.container.isEnabled = state.isStartEnabled
    }

    /**
     * Model and photographer taps are handled the same way: each opens the profile of the tapped
     * participant through the view model.
     */
    private fun handleParticipantsViewCallback(callback: EventParticipantsView.Callback) {
        if (callback is OnModelClick) {
            viewModel.callNavigateToProfile(callback.eventParticipantState)
        } else if (callback is OnPhotographerClick) {
            viewModel.callNavigateToProfile(callback.eventParticipantState)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener(PublicStreamLobbyRefreshListener(this))
        binding.imageView.setOnClickListener { findNavController().popBackStack() }
        binding.content.apply {
            label.text = getString(R.string.text_instruction)
            container.setOnClickListener(PublicStreamInstructionsClickListener(this@PublicStreamLobbyFrag))
        }
    }
}
