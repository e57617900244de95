// Stand-in for Google Mobile Ads' AdListener and LoadAdError.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

class LoadAdError(val code: Int, val message: String, val domain: String) {
    /**
     * Plain text, unlike the SDK's JSON toString.
     */
    override fun toString(): String = "LoadAdError(code=$code, message=$message, domain=$domain)"
}
