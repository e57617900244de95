/*
 * Pages the stream photo sessions into a ListState, reloading once on creation and again on each
 * reloadList call. Each reload first marks loading while keeping the current pages, then sets the
 * state to each new PagingData the use case emits, with loading off.
 */
package com.evritro.app.feature_photo_shots.presenter.remote_galleries_list

import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.gallery.ListState
import app.profile.state.BaseViewModel
import com.evritro.app.feature_photo_shots.domain.usecase.GetStreamPhotoSessionsPagesUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

class RemoteGalleriesListViewModel(
    val galleryUseCase: GetStreamPhotoSessionsPagesUseCase,
) : BaseViewModel<ListState, Nothing>(ListState(PagingData.empty(), true)) {

    var reloadJob: Job? = null

    init {
        reloadList()
    }

    /** Drops a reload still running, so only one runs; the pull to refresh does the same. */
    fun reloadList() {
        reloadJob?.cancel()
        reloadJob = launch {
            // The old pages stay on screen while loading.
            mutateState { ListState(it.pagingData, loading = true) }
            // conflate keeps only the newest page set when collecting falls behind. cachedIn(this)
            // ties the cache to this reload's coroutine, so cancelling the job also drops the
            // cache.
            galleryUseCase.getRemoteGalleries()
                .conflate()
                .distinctUntilChanged()
                .cachedIn(this)
                .collectLatest { pagingData ->
                    mutateState { ListState(pagingData, loading = false) }
                }
        }
    }
}
