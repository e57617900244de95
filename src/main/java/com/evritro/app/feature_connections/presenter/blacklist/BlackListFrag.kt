/*
 * Shows the blacklist screen as a searchable, paged list of users whose cross button toggles
 * blocking and whose rows open profile details. Each search text restarts collection of the view
 * model's paging flow into the adapter, cancelling the previous collection first. Events from the
 * view model make the adapter refresh, while state updates are ignored.
 */
package com.evritro.app.feature_connections.presenter.blacklist

import com.evritro.app.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.hideKeyBoardOnActionSearch
import com.evritro.app.common.utils.extensions.listenEditText
import com.evritro.app.databinding.FragBlacklistBinding
import kotlinx.coroutines.Job
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import userlist.BlackListVm
import userlist.CrossClick
import userlist.ProfileClick
import userlist.UserListState
import userlist.UserListAdapter as BlackListItemAdapter
import userlist.UserListEvent as RefreshEvent

class BlackListFrag : StateEventFragment<
        UserListState,
        RefreshEvent,
        BlackListVm
        >(R.layout.frag_blacklist) {

    @OptIn(KoinInternalApi::class)
    override val viewModel: BlackListVm by lazy {
        // The view model is resolved through Koin on first access and bound to this fragment's
        // view model store and Koin scope.
        resolveViewModel(
            BlackListVm::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }
    private val binding by viewBinding(FragBlacklistBinding::bind)
    // Holds the collection of the current search's paging flow so it can be cancelled before a new
    // one starts.
    private var pagingJob: Job? = null

    private val adapter = BlackListItemAdapter(::handleAdapterCallback)

    private fun handleAdapterCallback(event: BlackListItemAdapter.Callback) {
        when (event) {
            is CrossClick -> {
                // The change in block status is made through the view model, not in the adapter.
                viewModel.toggleBlock(event.user)
            }

            is ProfileClick -> {
                val dialogState = event.user

                // The profile id goes under the same profileId key that ToProfileFrag uses.
                findNavController().navigate(R.id.to_profile_details, Bundle().apply {
                    putString("profileId", dialogState.id)
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            backIv.setOnClickListener { findNavController().popBackStack() }
            recyclerView.adapter = adapter

            searchEt.apply {
                hideKeyBoardOnActionSearch()
                listenEditText(searchEt) { search -> loadList(search) }
                // An initial load with the field's current text makes the list appear before any
                // typing.
                loadList(searchEt.text.toString())
            }
        }
    }

    private fun loadList(search: String) {
        // Cancelling first keeps an older search from submitting pages after a newer one; without
        // it, two flows would feed the same adapter.
        pagingJob?.cancel()

        pagingJob = consumeFlow(viewModel.getBlackList(search), adapter::submitData)
    }

    override fun onStateChanged(state: UserListState) {
    }

    override fun onEvent(event: RefreshEvent) {
        // Every event of this type makes the adapter reload the list.
        when (event) {
            is RefreshEvent -> {
                adapter.refresh()
            }
        }
    }
}
