/*
 * Shows a searchable country list and returns the chosen country to the screen that opened it. The
 * view model's countriesState drives the progress bar and rebuilds the list adapter. Text in the
 * input view filters that adapter, and pendingRequests events show errors as toasts. Tapping a
 * country posts a fragment result under the requestKey from the navigation arguments, keyed by
 * COUNTRY_KEY, then pops back.
 */
package com.evritro.app.feature_location.presenter.country_selector

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.handleState
import com.evritro.app.common.utils.extensions.listenEditText
import com.evritro.app.common.utils.extensions.listenEvents
import com.evritro.app.common.utils.extensions.hideKeyBoardOnActionSearch
import com.evritro.app.common.utils.extensions.setVisibleIf
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragCountrySelectorBinding
import com.evritro.app.feature_location.domain.model.Country
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountrySelectorFrag : BaseFragment(R.layout.frag_country_selector) {

    private val viewModel: CountrySelectorViewModel by viewModel()
    private val binding by viewBinding(FragCountrySelectorBinding::bind)
    /**
     * Supplies requestKey, the key the opening screen listens on for the selected country.
     */
    private val navArgs: CountrySelectorFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back image leaves without posting any result.
        binding.imageView.setOnClickListener { _ ->
            findNavController().navigateUp()
        }
        binding.inputView.hideKeyBoardOnActionSearch()
        listenEditText(binding.inputView) { country ->
            val adapter = binding.recyclerView.adapter
            // The adapter exists only after the first countriesState emission, so text typed
            // before then is applied when the adapter is created.
            if (adapter !is CountryAdapter) return@listenEditText
            adapter.filter(country)
        }
        // Each state carries both the loading flag and the current country list.
        handleState(viewModel.countriesState) { state ->
            binding.progressBar.setVisibleIf(state.isLoading, true)
            binding.recyclerView
                .also { rc ->
                    rc.layoutManager = LinearLayoutManager(rc.context)
                    // Every state emission replaces the adapter, so filter text typed earlier is
                    // applied again to the new list.
                    val countryAdapter =
                        CountryAdapter(state.countries, ::navigateBackWithResult)
                    rc.adapter = countryAdapter
                    val query = binding.inputView.text.toString()
                    if (query.isNotEmpty()) countryAdapter.filter(query)
                }
        }
        // Only CountrySelectorError is handled, and other event types are ignored.
        listenEvents(viewModel.pendingRequests) { e ->
            when (e) {
                is CountrySelectorError -> showToast(e.message)
            }
        }
    }

    /**
     * The adapter calls this with the tapped country, and the result is set before navigateUp so
     * it is already stored when the caller's listener runs.
     */
    private fun navigateBackWithResult(country: Country) {
        setFragmentResult(
            navArgs.requestKey,
            bundleOf(COUNTRY_KEY to country)
        )
        findNavController().navigateUp()
    }

    companion object {
        /**
         * The caller reads the Country from the result bundle with this key, and bundleOf throws
         * if Country is neither Parcelable nor Serializable.
         */
        const val COUNTRY_KEY = "country"
    }

}
