/*
 * Shows the ambassador choices from AmbassadorsChoiceVm in a RecyclerView and opens a profile when
 * an item reports its id. When the view is created, the back image navigates up, the adapter is
 * attached, and the view model's state flow is handed to handleState. Each state with a non-null
 * list replaces the adapter's items wholesale and rebinds every row.
 */
package com.evritro.app.feature_ambassadors_choice.presenter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.handleState
import com.evritro.app.databinding.FragAmbassadorsChoiceListBinding
import kotlinx.coroutines.flow.asStateFlow
import app.feed.ToProfileFrag as ProfileAction
import app.presenter.handlers.MultiTypeAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class AmbassadorsChoiceListFrag : BaseFragment(R.layout.frag_ambassadors_choice_list) {
    private val binding : FragAmbassadorsChoiceListBinding by viewBinding(FragAmbassadorsChoiceListBinding::bind)
    private val viewModel : AmbassadorsChoiceVm by viewModel()

    /**
     * Item clicks call navigateToProfile with the chosen profile id.
     */
    private val adapter : MultiTypeAdapter = MultiTypeAdapter(0, ::navigateToProfile)

    private fun navigateToProfile(profileId: String) {
        findNavController().navigate(ProfileAction(profileId))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            imageView.setOnClickListener {
                findNavController().navigateUp()
            }
            recyclerView.adapter = adapter

            handleState(viewModel.state.stateFlow.asStateFlow(), ::handleState)
        }
    }

    private fun handleState(state: AmbassadorsChoiceState) {
        // A null list, as in the initial state, leaves the items already shown untouched.
        val setList = state.list ?: return
        (adapter.items as ArrayList<Any>).clear()
        (adapter.items as ArrayList<Any>).addAll(setList)
        adapter.notifyDataSetChanged()
    }
}
