/*
 * Searches stream events by query for the role chosen in a tab bar, and opens an event's
 * model-release documents when it is tapped. Every query or tab change goes through loadList,
 * which cancels the previous paging collection before starting a new one from the view model. Only
 * the latest search therefore feeds the adapter. An empty-query load fills the list once the view
 * is set up.
 */
package com.evritro.app.feature_model_release.presenter.event

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.evritro.app.R
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.common.utils.extensions.hideKeyBoardOnActionSearch
import com.evritro.app.common.utils.extensions.consumeFlow
import com.evritro.app.common.utils.extensions.listenEditText
import com.evritro.app.databinding.FragSearchModelReleaseBinding
import app.coauthors.ui.EventListAdapter
import eventsearch.ModelReleaseEventSearchViewModel
import app.coauthors.ui.ToDocumentsFragArgs
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModelReleaseEventSearchFrag : BaseFragment(R.layout.frag_search_model_release) {
    private val binding by viewBinding(FragSearchModelReleaseBinding::bind)
    private val viewModel: ModelReleaseEventSearchViewModel by viewModel()
    private val adapter = EventListAdapter(::navigateToModelReleaseDocuments)
    private var pagingJob: Job? = null

    private fun navigateToModelReleaseDocuments(event: StreamEvent) {
        // The role comes from whichever tab is selected at tap time, which may differ from the
        // role the list was loaded with.
        findNavController().navigate(
            ToDocumentsFragArgs(event, getUserRole()),
        )
    }

    // The first tab stands for the lead photographer role, any other for the model role.
    fun getUserRole() =
        if (binding.tabLayout.getTabAt(0)?.isSelected == true) {
            UserRole.LEAD_PHOTOGRAPHER
        } else {
            UserRole.MODEL
        }

    fun loadList(
        query: String,
        userRole: UserRole,
    ) {
        // Cancelling first stops an older, slower flow from submitting stale pages after a newer
        // query.
        pagingJob?.cancel()
        pagingJob =
            consumeFlow(
                viewModel.searchEvents(query, userRole),
            ) {
                adapter.submitData(it)
            }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            with(searchView) {
                hideKeyBoardOnActionSearch()
                // Each text the listener reports reloads the list with the role of the tab
                // selected at that moment.
                this@ModelReleaseEventSearchFrag.listenEditText(this) {
                    loadList(it, getUserRole())
                }
            }
            recyclerView.adapter = adapter
            imageView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // Only a newly selected tab reloads, and reselecting or unselecting a tab does
            // nothing.
            tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        loadList(
                            searchView.text.toString(),
                            getUserRole(),
                        )
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                },
            )

            // Fills the list before any typing, using an empty query and whichever tab is selected
            // at this point.
            loadList("", getUserRole())
        }
    }
}
