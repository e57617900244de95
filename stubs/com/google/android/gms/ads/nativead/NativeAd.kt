// Stand-in for Google Mobile Ads' NativeAd: the stand-in loader's ad is a plain text ad with no
// video, which can be shown and then destroyed (closed).
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val advertiser: String?
    abstract val mediaContent: MediaContent?
    abstract val isDestroyed: Boolean

    abstract fun destroy()

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

internal class StandInNativeAd(adUnitId: String?, index: Int) : NativeAd() {
    override val headline: String? = "Stand-in ad ${index + 1}"
    override val body: String? = "A plain ad for the ad unit ${adUnitId.orEmpty()}"
    override val callToAction: String? = "Open"
    override val advertiser: String? = "Stand-in"
    override val mediaContent: MediaContent? = object : MediaContent {
        override val videoController = VideoController()
        override val aspectRatio = 16f / 9f
        override fun hasVideoContent() = false
    }
    override var isDestroyed: Boolean = false
        private set

    override fun destroy() {
        isDestroyed = true
    }
}
