package com.evritro.app.common.resources;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SecretsProvider {

    public final Context context;

    public final Lazy applicationInfo;

    public SecretsProvider(Context context) {
        this.context = context;
        // The context is assigned first because the lazy initializer reads it through this
        // instance.
        this.applicationInfo = LazyKt.lazy(new SecretsProvider$applicationInfo$2(this));
    }
}
