package com.evritro.app.feature_ads.domain.usecase

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Ends a load that failed: the ads loaded so far are delivered, or the failure when there are none.
 */
internal class AdLoadFailureListener(
    private val nativeAds: List<NativeAd>,
    private val listener: (Result<List<NativeAd>>) -> Unit,
) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        if (nativeAds.isNotEmpty()) listener(Result.success(nativeAds))
        else listener(Result.failure(Exception(error.message)))
    }
}
