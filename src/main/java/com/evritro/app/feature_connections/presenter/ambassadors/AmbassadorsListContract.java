/*
 * Marker interface with no members that makes ambassador-list contract types a kind of
 * RegistrationEvent.
 */
package com.evritro.app.feature_connections.presenter.ambassadors;

import app.profile.state.RegistrationEvent;

public interface AmbassadorsListContract extends RegistrationEvent {
}
