/*
 * Turns an HMS action listener result into a coroutine resumption: success resumes the
 * continuation with Unit, and an error resumes it by throwing the HMSException.
 */
package app.hms.listener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

class ActionResultCallback(
    val continuation: Continuation<Unit>,
    val kind: Int,
) : HMSActionResultListener {

    override fun onError(error: HMSException) {
        // There is only an else branch, so every kind value takes the same path.
        when (kind) {
            else -> continuation.resumeWithException(error)
        }
    }

    override fun onSuccess() {
        when (kind) {
            else -> continuation.resume(Unit)
        }
    }
}
