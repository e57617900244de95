/*
 * A registration event that carries an error message as plain text.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import app.profile.state.RegistrationEvent

data class Error(val message: String) : RegistrationEvent
