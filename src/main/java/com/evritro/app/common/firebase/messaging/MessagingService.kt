/*
 * Handles Firebase Cloud Messaging callbacks: incoming messages are only logged, and each new
 * token is saved to the profile by a coroutine. All launches share one supervisor job, which
 * onDestroy cancels so pending updates stop with the service.
 */
package com.evritro.app.common.firebase.messaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evritro.app.feature_profile.domain.repo.ProfileRepository
import app.parcel2.ProfileSettings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

class MessagingService: FirebaseMessagingService() {
    /**
     * A supervisor job keeps one failed update from cancelling the scope for later ones.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Resolved lazily from Koin on first access.
     */
    private val repository: ProfileRepository by inject()


    override fun onMessageReceived(message: RemoteMessage) {
        if (message.data.isEmpty()) {
            Timber.tag("FCM").e("NO DATA")
        }

        message.notification?.let {
            Timber.tag("FCM").e("notification: $it")
        }

    }

    override fun onNewToken(token: String) {
        Timber.tag("FCM").e("NEW TOKEN: $token")

        scope.launch { repository.updateMyProfile(ProfileSettings(pushToken = token)) }
    }

    override fun onDestroy() {
        job.cancel(CancellationException("service destroyed"))
        super.onDestroy()
    }
}
