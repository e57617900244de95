/*
 * Shows an event's promoters as a title and a list, with the owner first and then the other
 * promoters, photographers last. The list is rebuilt in handleState from each state collected from
 * the view model. Tapping an entry opens that promoter's profile, and the image view pops the back
 * stack.
 */
package com.evritro.app.feature_promoters.presenter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.handleState as safeFlowWithLifecycle
import com.evritro.app.databinding.FragPromotersListBinding
import app.presenter.handlers.MultiTypeAdapter
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.feed.ToProfileFrag as ProfileDirections
import store.mutableState

class PromotersListFrag : BaseFragment(R.layout.frag_promoters_list) {

    private val binding by viewBinding(FragPromotersListBinding::bind)

    private val viewModel: PromotersVm by viewModel()

    private val adapter = MultiTypeAdapter(1, ::navigateToProfile)

    private fun navigateToProfile(profileId: String) {
        findNavController().navigate(ProfileDirections(profileId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            imageView.setOnClickListener { findNavController().popBackStack() }
            recyclerView.adapter = adapter
        }

        safeFlowWithLifecycle(viewModel.state.mutableState.asStateFlow(), ::handleState)
    }

    private fun handleState(state: PromotersState) {

        binding.textView.text = state.title

        // The adapter's list is cast and refilled in place on every state, so each emission
        // replaces the whole list; when promoters is null the list stays empty.
        val items = adapter.items as ArrayList<Any>
        items.clear()

        state.promoters?.let { promoters ->
            promoters.owner?.let(items::add)
            items.addAll(promoters.otherPromoters.sortedWith(Comparator(OtherPromotersSorted)))
        }

        // A full refresh is used because the whole list was replaced.
        adapter.notifyDataSetChanged()
    }

}
