/*
 * Shows a bottom sheet listing audio stream peers, filtered by a search field, where tapping a
 * peer switches its role. Typed text goes into vm.state under "query", and the peers flow fills
 * the adapter.
 */
package com.evritro.app.feature_broadcast.presenter.participants

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evritro.app.R
import com.evritro.app.common.utils.extensions.listenTextChange
import com.evritro.app.databinding.FragAudioStreamPeersBinding
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import model.CollectionRole
import model.SpeakerRole
import org.koin.androidx.viewmodel.ext.android.viewModel

class AudioStreamPeersFrag : BottomSheetDialogFragment(R.layout.frag_audio_stream_peers) {

    private val binding by viewBinding(FragAudioStreamPeersBinding::bind)
    private val vm by viewModel<AudioStreamPeersVm>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Waits 300 ms after the last change, so fast typing writes one query instead of one per
        // keystroke.
        binding.searchView.listenTextChange()
            .debounce(300)
            .onEach { vm.state["query"] = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        val adapter = AudioStreamPeersAdapter { peer ->
            // Switches the peer to the other of the two roles
            val role = if (peer.role == CollectionRole) {
                SpeakerRole
            } else {
                CollectionRole
            }
            // Runs on the view model's scope, so closing the sheet does not cancel a started role
            // change. collect() only drives the flow to completion and ignores what it emits.
            vm.viewModelScope.launch {
                vm.joinUseCase.execute(peer.userId, role).collect()
            }
        }
        binding.recyclerView.adapter = adapter
        // Collection is bound to the view lifecycle, so list updates stop once the view is
        // destroyed.
        vm.peers.onEach { adapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
