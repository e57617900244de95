/*
 * Adapts a ConnectionsFrag into a (User) -> Unit handler that opens the clicked user's profile.
 */
package com.evritro.app.feature_connections.presenter.connections_list

import com.evritro.app.common.models.domain.User

class ConnectionsFragProfileCallback(val frag: ConnectionsFrag) : (User) -> Unit {
    override fun invoke(it: User) {
        frag.apply {
            navigateToUserProfile(it)
        }
    }

}
