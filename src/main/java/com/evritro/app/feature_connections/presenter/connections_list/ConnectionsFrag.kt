/*
 * Hosts a tabbed pager of connection lists and opens a user's profile when asked.
 * TabLayoutMediator titles tabs 0, 1 and 2 as requests, followers and followings; any other
 * position gets an empty title. The starting tab comes from the connectionType navigation
 * argument. The fragment passes itself to ConnectionsPagerAdapter, and navigateToUserProfile is
 * kept internal so other code in the module can call it.
 */
package com.evritro.app.feature_connections.presenter.connections_list

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.evritro.app.R
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.databinding.FragConnectionsBinding
import com.evritro.app.feature_connections.domain.model.ConnectionType
import connections.ConnectionsFragArgs
import connections.ToProfileFragDirections

class ConnectionsFrag : BaseFragment(R.layout.frag_connections) {
    private val binding by viewBinding(FragConnectionsBinding::bind)

    internal val args by navArgs<ConnectionsFragArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back icon pops this screen off the navigation stack.
        binding.iconImage.setOnClickListener { findNavController().popBackStack() }

        val adapter = ConnectionsPagerAdapter(this,this)
        val pager = binding.viewPager
        pager.adapter = adapter

        val tabLayout = binding.tabLayout

        TabLayoutMediator(tabLayout, pager) { tab, position ->
            tab.text = when(position){
                0 -> getString(R.string.connections_tab_requests)
                1 -> getString(R.string.connections_tab_followers)
                2 -> getString(R.string.connections_tab_followings)
                else -> ""
            }
        }.attach()

        // Maps the requested type to a tab. FOLLOWERS gives 1 and FOLLOWING gives 2, so a
        // FOLLOWING argument opens on the followings tab. Any other type falls back to 0, the
        // requests tab.
        val index = when (args.connectionType) {
            ConnectionType.FOLLOWERS -> 1
            ConnectionType.FOLLOWING -> 2
            else -> 0
        }
        // set current tab
        pager.setCurrentItem(index, false)
        // Also selects the matching tab so the tab strip shows the same tab as the pager.
        tabLayout.selectTab(tabLayout.getTabAt(index), true)
    }

    /**
     * Passes only the user's id as the profile screen's argument.
     */
    internal fun navigateToUserProfile(user: User) {
        findNavController().navigate(ToProfileFragDirections.toProfileFrag(user.id))
    }
}
