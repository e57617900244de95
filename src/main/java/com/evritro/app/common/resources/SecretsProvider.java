/*
 * Keeps a Context and a lazy ApplicationInfo. The initializer comes from
 * SecretsProviderApplicationInfoKt.getApplicationInfo(this) and runs on first access, not at
 * construction.
 */
package com.evritro.app.common.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SecretsProvider {

    public final Context context;

    public final Lazy<ApplicationInfo> applicationInfo;

    public SecretsProvider(Context context) {
        this.context = context;
        this.applicationInfo = LazyKt.lazy(SecretsProviderApplicationInfoKt.getApplicationInfo(this));
    }
}
