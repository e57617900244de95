/*
 * Builds three pager pages, each a connection list for the parent fragment's profile id, with its
 * list type passed in arguments and profile taps routed to the parent's navigateToUserProfile.
 */
package com.evritro.app.feature_connections.presenter.connections_list

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evritro.app.feature_connections.domain.model.ConnectionType

class ConnectionsPagerAdapter(private val connectionsFrag: ConnectionsFrag, fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = ConnectionsListFrag(connectionsFrag::navigateToUserProfile).apply {
        arguments = bundleOf(
            "connectionType" to when (position) {
                0 -> ConnectionType.CO_AUTHORS
                1 -> ConnectionType.FOLLOWERS
                2 -> ConnectionType.FOLLOWING
                else -> throw Exception("NO SUCH LIST")
            },
            "profileId" to connectionsFrag.args.profileId
        )
    }
}
