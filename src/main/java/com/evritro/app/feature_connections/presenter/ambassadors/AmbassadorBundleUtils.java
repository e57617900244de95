/*
 * Reads the ChangeLoad parcelable stored under DIFF_CHANGE_LOAD from a Bundle and returns it typed
 * as Object.
 */
package com.evritro.app.feature_connections.presenter.ambassadors;

import android.os.Bundle;

public abstract class AmbassadorBundleUtils {
    public static Object getChangeLoad(Bundle bundle) {
        return bundle.getParcelable("DIFF_CHANGE_LOAD", AmbassadorListAdapter.ChangeLoad.class);
    }
}
