/*
 * Shows a searchable list of locations. Text typed in the search view is passed to
 * LocationSearchVm.submitQuery through listenEditText, and each list emitted by the view model's
 * searchResults is submitted to the adapter. A tapped location goes to the constructor callback if
 * there is one; otherwise it is posted as a fragment result that carries only the location's name.
 */
package com.evritro.app.feature_search.presenter.location_search

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.listenEditText
import com.evritro.app.common.utils.extensions.hideKeyBoardOnActionSearch
import com.evritro.app.databinding.FragSearchListBinding
import com.evritro.app.feature_location.domain.model.Location
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The null default leaves a no-argument constructor, so a fragment the system recreates has no
 * callback and uses the fragment result.
 */
class LocationSearchFrag(
    private val onLocationSelected: ((Location) -> Unit)? = null
) : BaseFragment(R.layout.frag_search_list) {

    private val binding by viewBinding(FragSearchListBinding::bind)
    private val viewModel by viewModel<LocationSearchVm>()

    private val adapter = LocationSearchAdapter {
        // Without a callback the selection is delivered as a fragment result
        onLocationSelected?.invoke(it) ?: run {
            setFragmentResult(
                "LOCATION_SEARCH_RESULT", bundleOf(
                    "KEY_LOCATION" to it.name
                )
            )
        }
    }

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
