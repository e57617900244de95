package callbacks

import com.google.android.gms.ads.VideoController

/**
 * The full-screen ad's video callbacks: the end of the video finishes the ad, and a replay starts
 * the countdown again.
 */
abstract class FullscreenAdCallback : VideoController.VideoLifecycleCallbacks() {

    abstract fun onAdFinished()

    abstract fun onRestartCountdown()

    override fun onVideoEnd() {
        onAdFinished()
    }

    override fun onVideoPlay() {
        onRestartCountdown()
    }
}
