// Stand-in for 100ms's HMSActionResultListener: the outcome of one SDK action.
package live.hms.video.sdk

import live.hms.video.error.HMSException

interface HMSActionResultListener {
    fun onSuccess()
    fun onError(error: HMSException)
}
