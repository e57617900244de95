// Stand-in for Google Mobile Ads' AdLoader: every load gives plain native ads at once, on the main
// thread, with no network.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.StandInNativeAd

class AdLoader private constructor(
    private val adUnitId: String?,
    private val nativeAdListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {

    @Volatile
    var isLoading: Boolean = false
        private set

    fun loadAd(adRequest: AdRequest) = loadAds(adRequest, 1)

    /**
     * Ignores the request and never fails, unlike the real loader, which fetches ads and may
     * report onAdFailedToLoad.
     */
    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) {
        isLoading = true
        Handler(Looper.getMainLooper()).post {
            val count = maxNumberOfAds.coerceIn(1, 5)
            repeat(count) { index ->
                if (index == count - 1) isLoading = false
                nativeAdListener?.onNativeAdLoaded(StandInNativeAd(adUnitId, index))
            }
            adListener?.onAdLoaded()
        }
    }

    class Builder(private val context: Context, private val adUnitId: String?) {
        private var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = apply { nativeAdListener = listener }

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        /**
         * Options are dropped; the real builder applies them.
         */
        fun withNativeAdOptions(options: NativeAdOptions): Builder = this

        fun build(): AdLoader = AdLoader(adUnitId, nativeAdListener, adListener)
    }
}
