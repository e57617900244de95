/*
 * Shows a search screen whose pager holds three pages (users, locations, tags), built by
 * SearchPagerAdapter, with tab titles set by a TabLayoutMediator. When a page reports a choice,
 * the adapter posts it as a fragment result from this fragment and then calls closeSearch.
 * closeSearch pops this fragment off the navigation back stack, and the header icon calls it too.
 */
package com.evritro.app.feature_search.presenter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.pkg.hideKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.databinding.FragSearchContainerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CommonSearchContainerFrag : BaseFragment(R.layout.frag_search_container) {

    /**
     * The *_SEARCH_RESULT values are the request keys SearchPagerAdapter posts results under, and
     * the KEY_* values are the bundle keys that hold the chosen item, so a listener must pair
     * USER_SEARCH_RESULT with KEY_USER, and so on.
     */
    companion object {
        const val LOCATION_SEARCH_RESULT = "LOCATION_SEARCH_RESULT"
        const val USER_SEARCH_RESULT = "USER_SEARCH_RESULT"
        const val TAG_SEARCH_RESULT = "TAG_SEARCH_RESULT"
        const val KEY_LOCATION = "KEY_LOCATION"
        const val KEY_USER = "KEY_USER"
        const val KEY_TAG = "KEY_TAG"
    }

    private val binding by viewBinding(FragSearchContainerBinding::bind)

    /**
     * Hides the keyboard only while attached to an activity, then pops the back stack; the adapter
     * calls this just after setting a result.
     */
    fun closeSearch() {
        activity?.hideKeyboard()
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivHeaderIcon.setOnClickListener { closeSearch() }
        binding.topBarTitleTv.apply {
            visibility = View.VISIBLE
            text = getString(R.string.title_search)
        }

        // This fragment is passed twice: as container for posting results and closing, and as the
        // host of the pager's pages.
        SearchPagerAdapter(container = this, fragment = this).let {
            binding.header2Pager.apply {
                adapter = it
                setCurrentItem(0, false)
            }
        }
        // The pages' titles, in SearchPagerAdapter's order: users, locations, tags.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tab_layout), binding.header2Pager) { tab, position ->
            tab.setText(listOf(R.string.search_tab_users, R.string.search_tab_locations, R.string.search_tab_tags)[position])
        }.attach()
    }
}
