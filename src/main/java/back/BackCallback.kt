package back

import android.window.OnBackInvokedCallback

/**
 * A back callback of the platform dispatcher (API 33 and up) that runs [onBack] on each back
 * gesture it receives.
 */
class BackCallback(private val onBack: () -> Unit) : OnBackInvokedCallback {

    override fun onBackInvoked() = onBack()
}
