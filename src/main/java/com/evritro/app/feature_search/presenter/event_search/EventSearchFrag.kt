package com.evritro.app.feature_search.presenter.event_search

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import jobs.CancelJob
import app.diff.PhotoSessionAdapter
import app.diff.SearchViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.setFragmentResult
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.listenEditText
import com.evritro.app.common.utils.extensions.hideKeyBoardOnActionSearch
import com.evritro.app.databinding.FragSearchListBinding
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * If onResult is given, a chosen session goes straight to it. If null (the default), it is sent
 * through setFragmentResult with EVENT_SEARCH_KEY under EVENT_SEARCH_RESULT.
 */
class EventSearchFrag(private val onResult: ((PhotoSession) -> Unit)? = null) : BaseFragment(R.layout.frag_search_list) {

    private val binding by viewBinding(FragSearchListBinding::bind)
    private val viewModel by viewModel<SearchViewModel>()
    /**
     * Created with the fragment, so it outlives view recreation and is reattached in
     * onViewCreated.
     */
    private val adapter = PhotoSessionAdapter {
        if (onResult != null) onResult.invoke(it) else {
            setFragmentResult(
                EVENT_SEARCH_RESULT,
                bundleOf(EVENT_SEARCH_KEY to it)
            )
        }
    }

    private var searchJob: Job? = null
    private var cacheScope: CoroutineScope? = null

    fun loadList(query: String) {
        // Drop the previous search before starting a new one.
        CancelJob.cancel(searchJob)
        cacheScope?.cancel()
        val vmContext = viewModel.viewModelScope.coroutineContext
        val scope = CoroutineScope(vmContext + SupervisorJob(vmContext[Job]))
        cacheScope = scope
        // cachedIn keeps loaded pages in a child of the view model's scope that lasts until the
        // next search, so they are reused rather than fetched again.
        searchJob = consumeFlow(
            viewModel.useCase.search(query).cachedIn(scope),
            adapter::submitData
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.searchView.apply {
            hideKeyBoardOnActionSearch()
            listenEditText(this) { loadList(it) }
        }
        // Starts a search with an empty query so the list loads before any typing.
        loadList("")
    }

    companion object {
        const val EVENT_SEARCH_KEY = "EVENT_SEARCH"
        const val EVENT_SEARCH_RESULT = "EVENT_SEARCH_RESULT"
    }
}
