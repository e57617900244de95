/*
 * Runs a pull-to-refresh by reloading the galleries inside the fragment's view model. It marks the
 * state as loading while keeping the old paging data, then publishes each emission of the new page
 * stream with loading false, which lets the fragment hide the indicator.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_galleries_list

import androidx.paging.cachedIn
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.gallery.ListState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class SwipeRefreshListener(private val fragment: RemoteGalleriesListFrag) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        with(fragment.viewModel) {
            // Restart loading the remote galleries, dropping any load still running
            reloadJob?.cancel()
            reloadJob = launch {
                mutateState { ListState(it.pagingData, loading = true) }
                val newData =
                    galleryUseCase.getRemoteGalleries()
                        .conflate()
                        .distinctUntilChanged()
                        .cachedIn(this)
                newData.collectLatest { pagingData ->
                    mutateState { ListState(pagingData, loading = false) }
                }
            }
        }
    }
}
