/*
 * Keeps the Context passed to the constructor in a public final field for callers to read.
 */
package com.evritro.app.common.notifications;

import android.content.Context;

import kotlin.LazyKt;

public final class EvriTroNotificationManager {

    public final Context context;

    public EvriTroNotificationManager(Context context) {
        this.context = context;
        LazyKt.lazy(() -> context.getSystemService(android.app.NotificationManager.class));
    }
}
