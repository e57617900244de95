/*
 * Chooses the ad unit id for a placement and loads native ads for it. invoke runs on the main
 * dispatcher and delegates to fetchAd, which resolves the id string and passes it with the timeout
 * to a new AdFetcher on each call.
 */
package com.evritro.app.feature_ads.domain.usecase

import ads.ConsentRepository
import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.evritro.app.R
import com.evritro.app.feature_ads.domain.repo.AdRepo.AdsPurpose
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAdsUseCase(
    private val context: Context,
    private val resourceProvider: ConsentRepository
) {

    suspend operator fun invoke(
        purpose: AdsPurpose,
        timeout: Long
    ) = withContext(

        Dispatchers.Main
    ) {

        fetchAd(
            purpose,
            timeout
        )
    }

    private suspend fun fetchAd(
        purpose: AdsPurpose,

        timeout: Long
    ): Result<List<NativeAd>> {
        // The when has no else branch, so it covers every AdsPurpose value, and each purpose maps
        // to its own unit id string resource.
        val adUnitId = resourceProvider.strings.getString(
            when (purpose) {
                AdsPurpose.Fullscreen -> {
                    R.string.ads_unit_id_unskippable
                }

                AdsPurpose.Feed -> {
                    R.string.ads_unit_id_feed
                }

                AdsPurpose.Session -> {
                    R.string.ads_unit_id_spreadsheet
                }
            }
        )

        return AdFetcher(
            context = context,

            adsPurpose = purpose,

            adUnitId = adUnitId,

            timeoutMillis = timeout
        ).loadAdFromNetwork()
    }
}
