/*
 * Each invocation looks up the notification system service from the stored context and casts it to
 * NotificationManager.
 */
package com.evritro.app.common.notifications

import android.app.NotificationManager
import android.content.Context

private class NotificationManagerProvider(private val context: Context) : () -> NotificationManager {

    override fun invoke(): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
