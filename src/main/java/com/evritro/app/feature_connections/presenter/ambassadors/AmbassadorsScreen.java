/*
 * Empty abstract class with no members, so it cannot be instantiated.
 */
package com.evritro.app.feature_connections.presenter.ambassadors;

public abstract class AmbassadorsScreen {
}
