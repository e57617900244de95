/*
 * Holds one AmbassadorDiffCallback, created once when the class loads and shared by every user.
 */
package com.evritro.app.feature_connections.presenter.ambassadors;

public abstract class AmbassadorsDefaults {
    public static final AmbassadorDiffCallback defaultInstance = new AmbassadorDiffCallback();
}
