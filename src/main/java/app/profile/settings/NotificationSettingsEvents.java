/*
 * Marker interface with no members, grouping notification settings events under RegistrationEvent.
 */
package app.profile.settings;

import app.profile.state.RegistrationEvent;

public interface NotificationSettingsEvents extends RegistrationEvent {
}
