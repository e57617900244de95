/*
 * Adds no members of its own to the inherited ViewEvent contract.
 */
package profile;

import event.ViewEvent;

public interface ProfileEventListener extends ViewEvent {}
