// Stand-in for Google Mobile Ads' NativeAdOptions.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.VideoOptions

/**
 * Only video options, of the SDK's many.
 */
class NativeAdOptions private constructor(val videoOptions: VideoOptions?) {

    class Builder {
        private var videoOptions: VideoOptions? = null

        fun setVideoOptions(options: VideoOptions): Builder = apply { videoOptions = options }

        fun build(): NativeAdOptions = NativeAdOptions(videoOptions)
    }
}
