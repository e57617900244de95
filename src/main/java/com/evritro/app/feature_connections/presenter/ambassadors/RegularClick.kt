/*
 * Emitted by tapping a card outside follow mode, with its user id.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

data class RegularClick(val ambassadorId: String) : AmbassadorsSelectorEvent()
