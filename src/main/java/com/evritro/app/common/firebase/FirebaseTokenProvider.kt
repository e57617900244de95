package com.evritro.app.common.firebase

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object FirebaseTokenProvider {
  // Resolves the current FCM token; a failed task is returned as a failed Result.
  suspend fun getToken(): Result<String> {
    // Cancellation leaves the listener attached; a later resume on a cancelled continuation is
    // ignored.
    return suspendCancellableCoroutine { cont ->
      FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        cont.resume(runCatching { task.result })
      }
    }
  }
}
