package com.evritro.app.common.notifications;

import android.content.Context;

public final class EvriTroNotificationManager {

    public final Context context;

    public EvriTroNotificationManager(Context context) {
        // Assigned before the lazy initializer is built, because that initializer receives this
        // instance.
        this.context = context;
        kotlin.a_2.a(new EvriTroNotificationManager$notificationManager$2(this));
    }
}
