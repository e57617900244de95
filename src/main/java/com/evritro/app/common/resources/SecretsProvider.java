package com.evritro.app.common.resources;

import android.content.Context;

import lazy.LazyValue;

public final class SecretsProvider {

    public final Context context;

    public final LazyValue applicationInfo;

    public SecretsProvider(Context context) {
        this.context = context;
        // The context is assigned first because the lazy initializer reads it through this
        // instance.
        this.applicationInfo = kotlin.a_2.a(new SecretsProvider$applicationInfo$2(this));
    }
}
