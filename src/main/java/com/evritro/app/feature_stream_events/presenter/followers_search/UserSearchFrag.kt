/*
 * Shows a searchable list of followers and passes the tapped user back to the screen that opened
 * it. Each text change from the search field calls submitTextChange, which starts a new search
 * flow and feeds its paged results into the adapter. A tap on a row stores that user as a fragment
 * result under the key from the navigation arguments, then leaves the screen.
 */
package com.evritro.app.feature_stream_events.presenter.followers_search

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.search.args.SearchFragArgs
import app.search.args.SearchViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.listenEditText
import com.evritro.app.common.utils.extensions.setHideKeyboardOnSearch
import com.evritro.app.databinding.FragBothFollowersSearchBinding
import com.evritro.app.feature_connections.domain.model.ConnectionType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import users.ui.UserAdapter

class UserSearchFrag : BaseFragment(R.layout.frag_both_followers_search) {
    private val binding by viewBinding(FragBothFollowersSearchBinding::bind)
    private val viewModel by viewModel<SearchViewModel>()
    private val navArgs by navArgs<SearchFragArgs>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener { findNavController().popBackStack() }
        binding.recyclerView.adapter = adapter
        val search = binding.searchView
        search.setHideKeyboardOnSearch()
        listenEditText(search, ::submitTextChange)
        // A null query runs the first search before anything is typed, so the list is filled when
        // the screen opens.
        submitTextChange(null)

    }

    private fun submitTextChange(text: String?): Job {
        return launchImmediate {
            // collectLatest drops work on an older page set as soon as a newer one arrives.
            viewModel.searchUseCase.searchConnections(null, ConnectionType.FOLLOWERS, text)
                .cancelJobOnFailure().collectLatest { result ->
                    adapter.submitData(result)
                }
        }

    }

    /**
     * Property initializers run when the fragment is constructed, so this adapter already exists
     * when onViewCreated attaches it.
     */
    private val adapter = UserAdapter {
        // The tapped user goes into the bundle under KEY_USER, sent to the result key named by
        // searchResultKey.
        setFragmentResult(navArgs.searchResultKey, bundleOf(KEY_USER to it))
        findNavController().popBackStack()
    }

    companion object {
        const val KEY_USER = "KEY_USER"
    }


}
