// Stand-in for 100ms's HMSTokenListener: the answer to an auth-token request.
package live.hms.video.signal.init

import live.hms.video.error.HMSException

interface HMSTokenListener {
    fun onTokenSuccess(string: String)
    fun onError(error: HMSException)
}
