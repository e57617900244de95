package com.evritro.app.feature_connections.presenter.ambassadors

/**
 * What an ambassador card reports to its screen: a card click or a follow click.
 */
sealed class AmbassadorsSelectorEvent
