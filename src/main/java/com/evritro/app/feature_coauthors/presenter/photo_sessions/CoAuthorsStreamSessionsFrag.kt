/*
 * Shows the co-authorship streams as photo cards and opens a stream's photos on tap. The view
 * model's streams flow feeds the adapter, and the view model is asked to reload once the view
 * reaches the resumed state.
 */
package com.evritro.app.feature_coauthors.presenter.photo_sessions

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.databinding.FragCoauthorsSessionsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.photos.PhotoCardAdapter
import app.photos.ToCoauthorshipPhotosFrag as ToCoauthorshipPhotosFragArgs

class CoAuthorsStreamSessionsFrag : BaseFragment(R.layout.frag_coauthors_sessions) {

    private val viewModel: CoAuthorsStreamSessionsVm by viewModel()

    private val binding by viewBinding(FragCoauthorsSessionsBinding::bind)

    /**
     * The adapter is created with the fragment and attached again to each new RecyclerView in
     * onViewCreated; its callback receives the card's stream id and event title.
     */
    private val adapter = PhotoCardAdapter(listener = ::onClick)

    /**
     * The destination takes the title first and the stream id second, the reverse of this method's
     * parameter order.
     */
    private fun onClick(streamId: String, eventTitle: String) {
        findNavController()
            .navigate(ToCoauthorshipPhotosFragArgs(eventTitle, streamId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageView.setOnClickListener { findNavController().popBackStack() }

        binding.recyclerView.adapter = adapter

        consumeFlow(
            flow = viewModel.streams,
            block = adapter::submitList
        )

        launchImmediate(
            state = Lifecycle.State.RESUMED
        ) { viewModel.reloadList() }
    }

}
