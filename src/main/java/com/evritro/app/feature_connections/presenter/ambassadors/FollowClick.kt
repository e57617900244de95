/*
 * Emitted by the follow button with the ambassador's user id.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

data class FollowClick(val ambassadorId: String) : AmbassadorsSelectorEvent()
