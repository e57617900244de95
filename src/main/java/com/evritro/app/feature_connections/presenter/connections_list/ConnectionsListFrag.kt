/*
 * Shows one searchable, paged list of connections and forwards item clicks to the callback given
 * at construction. On each resume it hooks the search field to loadList and loads the field's
 * current text. Each load cancels the previous collection and its paging cache scope before it
 * starts a new one. Pages come from the view model's use case for its profileId and
 * connectionType, and consumeFlow feeds them into UserAdapter.
 */
package com.evritro.app.feature_connections.presenter.connections_list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.listenEditText
import com.evritro.app.common.utils.extensions.hideKeyBoardOnActionSearch
import com.evritro.app.databinding.FragConnectionsListBinding
import connections.ConnectionsViewModel
import connections.UserAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConnectionsListFrag(
    val listItemClickCallback: (User) -> Unit = {}
) : BaseFragment(R.layout.frag_connections_list) {
    private val binding by viewBinding(FragConnectionsListBinding::bind)

    private val viewModel: ConnectionsViewModel by viewModel()
    private val adapter = UserAdapter { listItemClickCallback(it) }
    private var searchJob: Job? = null
    private var cacheScope: CoroutineScope? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        val searchEt = binding.searchEt
        searchEt.hideKeyBoardOnActionSearch()
        // Text changes go to loadList, so each query restarts the list.
        listenEditText(searchEt, ::loadList)
        loadList(searchEt.text.toString())
    }
    private fun loadList(query: String) {
        // Cancelling the old collector and cache scope first means only the latest query's pages
        // reach the adapter.
        searchJob?.cancel()
        cacheScope?.cancel()
        val vmContext = viewModel.viewModelScope.coroutineContext
        // The scope shares the view model's context but runs under a SupervisorJob that is a child
        // of the view model's Job. Cancelling it on the next search leaves the view model scope
        // running, and it still ends when the view model's scope is cancelled.
        val scope = CoroutineScope(vmContext + SupervisorJob(vmContext[Job]))
        cacheScope = scope
        // cachedIn ties the paging cache to a child of the view model's scope that lasts until the
        // next search.
        searchJob = consumeFlow(
            ((viewModel.connectionsUseCase(
                viewModel.profileId,
                viewModel.connectionType,
                query
            ))
                .cachedIn(scope)),
            block = adapter::submitData
        )
    }

}
