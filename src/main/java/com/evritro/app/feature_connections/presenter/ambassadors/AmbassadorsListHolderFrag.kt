/*
 * Shows ambassadors in a two-column paged grid, sends follow clicks to the view model and opens a
 * profile on a tap or after a user search. State updates drive the progress bar and feed new data
 * to the adapter. Events refresh the adapter or show an error toast. Search works by listening for
 * a fragment result that the search screen sends back.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.base.StateEventFragment
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.databinding.FragAmbassadorsListHolderBinding
import com.evritro.app.feature_search.domain.model.SearchType
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AmbassadorsListHolderFrag : StateEventFragment<AmbassadorsListHolderState, AmbassadorsListContract, AmbassadorsListHolderVm>(
    R.layout.frag_ambassadors_list_holder
) {

    private val binding by viewBinding(FragAmbassadorsListHolderBinding::bind)

    /**
     * Built once per fragment instance, not per view; every click from the adapter goes through
     * handleAdapterCallback.
     */
    private val ambassadorsAdapter = AmbassadorListAdapter(false, ::handleAdapterCallback)

    override val viewModel: AmbassadorsListHolderVm by viewModel()

    fun navigateToSearch() {
        // The listener is registered before navigating so the result from the search screen is
        // caught. Clearing it inside the callback makes it one-shot, so each search opens at most
        // one profile.
        setFragmentResultListener("USER_SEARCH_RESULT") { _, bundle ->
            clearFragmentResultListener("USER_SEARCH_RESULT")
            // On API 33 and up the typed getParcelable is used. Older versions use the untyped
            // call with a safe cast, so a value that is not a User gives null and nothing opens.
            val user = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("KEY_USER", User::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("KEY_USER") as? User
            }
            user?.also {
                navigateToProfile(ambassadorId = it.id)
            }
        }
        findNavController().navigate(
            ToSearchFrag(SearchType.UserSearch)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            backBtnIb.setOnClickListener {
                findNavController().popBackStack()
            }
            searchBtnIb.setOnClickListener {
                navigateToSearch()
            }
            recyclerView.apply {
                // Two columns per row.
                layoutManager = GridLayoutManager(context, 2)
                adapter = this@AmbassadorsListHolderFrag.ambassadorsAdapter
            }
        }
    }

    private fun navigateToProfile(ambassadorId: String) {
        findNavController().navigate(
            ToProfileFrag(
                profileId = ambassadorId
            )
        )
    }

    private fun handleAdapterCallback(callback: AmbassadorsSelectorEvent) {
        when(callback) {
            is RegularClick ->
                callback.navigate()
            is FollowClick ->
                callback.toggleFollowing()
        }
    }

    private fun RegularClick.navigate() {
        navigateToProfile(this.ambassadorId)
    }

    private fun FollowClick.toggleFollowing() {
        viewModel.toggleAmbassadorFollowing(this.ambassadorId)
    }

    override fun onStateChanged(state: AmbassadorsListHolderState) {
        with(binding) {
            progressBar.isVisible = state.isLoading
            // Each state change starts a new submission in a coroutine, since submitData is run
            // through launchImmediate.
            launchImmediate {
                ambassadorsAdapter.submitData(state.ambassadors)
            }
        }
    }

    /**
     * Refresh reloads the adapter's data. ErrorState shows the exception message, or "unknown
     * error" when the message is null.
     */
    override fun onEvent(event: AmbassadorsListContract) {
        when (event) {
            AmbassadorsListContract.Refresh ->
                ambassadorsAdapter.refresh()
            is AmbassadorsListContract.ErrorState ->
                showToast(event.exception.message ?: "unknown error")
        }
    }
}
