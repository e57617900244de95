/*
 * Shows a searchable list of tags. The search view's text is sent to TagSearchVm.submitQuery
 * through listenEditText, and each list from its searchResults flow is submitted to the adapter. A
 * tapped tag's String is passed straight to the constructor callback.
 */
package com.evritro.app.feature_search.presenter.tag_search

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.listenEditText
import com.evritro.app.common.utils.extensions.hideKeyBoardOnActionSearch
import com.evritro.app.databinding.FragSearchListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The callback's default keeps a no-argument constructor for the system; unlike LocationSearchFrag
 * there is no fragment-result fallback. Every tap goes only to the callback.
 */
class TagSearchFrag(
    callback: (String) -> Unit = {}
) : BaseFragment(R.layout.frag_search_list) {

    private val binding by viewBinding(FragSearchListBinding::bind)
    private val viewModel by viewModel<TagSearchVm>()
    // The lambda captures the constructor parameter. After the system recreates the fragment, that
    // parameter is the empty default, so taps then do nothing.
    private val adapter = TagSearchAdapter { callback(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.searchView.hideKeyBoardOnActionSearch()

        listenEditText(binding.searchView, viewModel::submitQuery)

        consumeFlow(viewModel.searchResults) {
            adapter.submitList(it)
        }
    }
}
