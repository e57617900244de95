/*
 * Waits three seconds, then launches work that sends a snapshot of seenIds to
 * getNotificationStatus, removes only those snapshot ids, and resets job to null.
 */
package com.evritro.app.feature_notifications.presenter

import kotlinx.coroutines.delay

internal suspend fun NotificationsViewModel.createTimerCoroutine() {
    delay(3000L)

    launchCoroutine(
        block = {
            val ids = seenIds.toList()
            getNotificationStatus(ids)
            seenIds.removeAll(ids)
            job = null
        },
    )
}
