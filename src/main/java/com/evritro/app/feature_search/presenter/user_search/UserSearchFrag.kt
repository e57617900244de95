/*
 * Shows a paged list of users with a search field, and hands a picked user to the constructor
 * callback. Each edit of the field calls loadList. loadList cancels the previous search job and
 * its page-cache scope, then either resubmits the view model's default list (empty term) or
 * collects a fresh paged search into the adapter. While the view is started, the default list
 * reaches the adapter only when no search job is active, so it cannot overwrite search results.
 */
package com.evritro.app.feature_search.presenter.user_search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.listenEditText
import com.evritro.app.common.utils.extensions.hideKeyBoardOnActionSearch
import com.evritro.app.databinding.FragSearchListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import users.ui.UserAdapter
import utils.toFlow

class UserSearchFrag(private val callback: (User) -> Unit = {}) : BaseFragment(R.layout.frag_search_list) {
    private val binding by viewBinding(FragSearchListBinding::bind)

    private val vm by viewModel<UserSearchVm>()

    // The adapter's lambda receives a User, which is passed straight to the fragment's callback.
    private val adapter = UserAdapter { callback(it) }

    private var searchJob: Job? = null

    private var searchScope: CoroutineScope? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.recyclerView.adapter = adapter
        binding.searchView.apply {
            hideKeyBoardOnActionSearch()
            listenEditText(this, ::loadList)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null or inactive searchJob lets the default list through; an active search
                // blocks it.
                vm.pagingData.onEach { if (searchJob?.isActive != true) adapter.submitData(it) }.launchIn(this)
            }
        }
    }

    private fun loadList(searchTerm: String) {
        // Both are cancelled first so that results from an older term cannot reach the adapter
        // after a newer one.
        searchJob?.cancel()
        searchScope?.cancel()
        // An empty search term shows the default user list again
        if (searchTerm.isEmpty()) {
            // value takes the current default snapshot, which stays empty until the view model's
            // initial load succeeds.
            launchImmediate { adapter.submitData(vm.pagingData.value) }
            return
        }

        // The job is kept so the next term can cancel it; cachedIn ties the page cache to a
        // per-search scope that the next term cancels.
        val scope = CoroutineScope(lifecycleScope.coroutineContext + Job(lifecycleScope.coroutineContext[Job]))
        searchScope = scope
        searchJob = consumeFlow(
            vm.userSearchUseCase(searchTerm).toFlow().cachedIn(scope),
            adapter::submitData
        )
    }
}
