/*
 * Shows remote photo sessions as a paged list that opens a session's gallery on tap and goes back
 * to the top after a pull-to-refresh. Each new state reaches onStateChanged, which turns off the
 * refresh indicator and submits the paging data. When the adapter then reports updated pages, the
 * listener set up in onViewCreated scrolls up if a refresh was in progress.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_galleries_list

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.databinding.FragPhotoSessionsListBinding
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import app.gallery.GalleryListAdapter
import app.gallery.ListState
import photo.nav.ToRemoteGalleryDirections
import org.koin.androidx.viewmodel.ext.android.viewModel

class RemoteGalleriesListFrag :
    StateEventFragment<ListState, Nothing, RemoteGalleriesListViewModel>(R.layout.frag_photo_sessions_list) {

    private val binding by viewBinding(FragPhotoSessionsListBinding::bind)

    private val adapter = GalleryListAdapter(::navigateToGalleryFragment)
    override val viewModel: RemoteGalleriesListViewModel by viewModel()

    // Set when a pull-to-refresh ends, so the next page update still jumps back to the top.
    private var scrollToTopOnUpdate = false
    private var pagesUpdatedListener: (() -> Unit)? = null

    /**
     * The event type is Nothing, so no event can arrive and this branch never runs.
     */
    override fun onEvent(event: Nothing) = when (event) {
        else -> Unit
    }

    override fun onStateChanged(uiState: ListState) {
        if (!uiState.loading) {
            // The indicator goes off here before the adapter reports new pages, so the flag keeps
            // that fact: a refresh ending with loading false sets it, and the next pages update
            // scrolls to 0 and clears it.
            if (binding.swipeRefresh.isRefreshing) scrollToTopOnUpdate = true
            binding.swipeRefresh.isRefreshing = false
        }
        launchImmediate { adapter.submitData(uiState.pagingData) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))

        binding.recyclerView.adapter = adapter

        val listener: () -> Unit = {
            if (binding.swipeRefresh.isRefreshing || scrollToTopOnUpdate) {
                binding.recyclerView.scrollToPosition(0)
            }

            scrollToTopOnUpdate = false
            binding.swipeRefresh.isRefreshing = false
        }
        pagesUpdatedListener = listener
        // The adapter outlives the view, so onDestroyView removes this listener; otherwise each
        // recreated view would add another one.
        adapter.addOnPagesUpdatedListener(listener)
    }

    override fun onDestroyView() {
        pagesUpdatedListener?.let { adapter.removeOnPagesUpdatedListener(it) }
        pagesUpdatedListener = null
        super.onDestroyView()
    }

    private fun navigateToGalleryFragment(galleryItem: PhotoSession) {
        findNavController().navigate(ToRemoteGalleryDirections(galleryItem))
    }
}
