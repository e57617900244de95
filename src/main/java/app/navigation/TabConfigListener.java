/*
 * Declares nothing of its own; it only extends RegistrationEvent under another name.
 */
package app.navigation;

import app.profile.state.RegistrationEvent;

public interface TabConfigListener extends RegistrationEvent {
}
