// Stand-in for Google Mobile Ads' VideoOptions, VideoController and MediaContent. The stand-in ads
// carry no video.
package com.google.android.gms.ads

class VideoOptions private constructor(
    val startMuted: Boolean,
    val customControlsRequested: Boolean,
    val clickToExpandRequested: Boolean,
) {
    class Builder {
        private var startMuted = true
        private var customControlsRequested = false
        private var clickToExpandRequested = false

        fun setStartMuted(value: Boolean): Builder = apply { startMuted = value }

        fun setCustomControlsRequested(value: Boolean): Builder = apply { customControlsRequested = value }

        fun setClickToExpandRequested(value: Boolean): Builder = apply { clickToExpandRequested = value }

        fun build(): VideoOptions = VideoOptions(startMuted, customControlsRequested, clickToExpandRequested)
    }
}

class VideoController {
    var videoLifecycleCallbacks: VideoLifecycleCallbacks? = null

    /**
     * Always false here; the real controller reports whether the ad carries video, and these
     * callbacks are never called.
     */
    fun hasVideoContent(): Boolean = false

    abstract class VideoLifecycleCallbacks {
        open fun onVideoStart() {}
        open fun onVideoPlay() {}
        open fun onVideoPause() {}
        open fun onVideoEnd() {}
        open fun onVideoMute(muted: Boolean) {}
    }
}

interface MediaContent {
    val videoController: VideoController
    val aspectRatio: Float
    fun hasVideoContent(): Boolean
}
