/*
 * Loads native ads from the Google Mobile Ads SDK for one placement and returns the outcome from a
 * suspending call. loadAdFromNetwork first has buildAdLoader create the AdLoader and store it in a
 * shared field, then starts a request for up to ten ads. Listener callbacks resume the suspended
 * caller with a Result that holds either the collected ads or a failure.
 */
package com.evritro.app.feature_ads.domain.usecase

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.evritro.app.feature_ads.domain.repo.AdRepo.AdsPurpose
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

class AdFetcher(
    private val context: Context,
    private val adsPurpose: AdsPurpose,
    private val adUnitId: String?,
    private val timeoutMillis: Long
) {

    /**
     * buildAdLoader assigns this at its end, and the loaded-ad listener reads it, so the loader
     * must be built before loadAds runs.
     */
    private lateinit var adLoader: AdLoader

    private fun buildAdLoader(
        purpose: AdsPurpose,
        listener: (Result<List<NativeAd>>) -> Unit
    ) {
        // The loaded-ad listener and AdLoadFailureListener share this list, so both report the
        // same accumulated ads.
        val nativeAds = arrayListOf<NativeAd>()

        val builder = AdLoader.Builder(context, adUnitId)
        // Each ad is appended, but success is reported only after the loader stops loading; with
        // several ads, the earlier ones are only collected and the last one delivers the whole
        // list.
        val nativeAdListener = NativeAd.OnNativeAdLoadedListener { ad -> nativeAds.add(ad); if (!adLoader.isLoading) listener(Result.success(nativeAds)) }

        builder.forNativeAd(nativeAdListener)

        builder.withAdListener(AdLoadFailureListener(nativeAds, listener))

        // Fullscreen uses the default native options, and every other purpose gets the explicit
        // video options.
        val nativeAdOptions = when (purpose) {
            AdsPurpose.Fullscreen -> {
                NativeAdOptions.Builder().build()
            }

            else -> {
                val optionsBuilder = NativeAdOptions.Builder()

                // Video options with every flag turned off
                val videoOptions = VideoOptions.Builder()
                    .setClickToExpandRequested(false)
                    .setCustomControlsRequested(false)
                    .setStartMuted(false)
                    .build()

                optionsBuilder.setVideoOptions(videoOptions)
                optionsBuilder.build()
            }
        }

        builder.withNativeAdOptions(nativeAdOptions)
        adLoader = builder.build()
    }

    suspend fun loadAdFromNetwork(): Result<List<NativeAd>> {
        return suspendCancellableCoroutine { k ->
            try {
                buildAdLoader(
                    adsPurpose
                ) { result ->
                    if (k.isActive) {
                        k.resume(result)
                    }
                }

                Timber.tag("AD LOADER").d(
                    "load ads started"
                )

                val loader = adLoader

                // The global request configuration is rebuilt on every call, keeping its other
                // settings and setting one test device id.
                MobileAds.setRequestConfiguration(
                    MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(listOf(
                        "B3EEABB8EE11C2BE770B684D95219ECB"
                    )).build()
                )
                val adRequestBuilder = AdRequest.Builder()
                adRequestBuilder.setHttpTimeoutMillis(timeoutMillis.toInt())
                val adRequest = adRequestBuilder.build()

                // A failure to reach the ads service is only logged by the SDK, so the caller
                // stays suspended until a listener reports or the coroutine is cancelled.
                loader.loadAds(adRequest, 10)
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine still cancels, and any other exception
                // from building or starting the load becomes a failed Result.
                if (e is CancellationException) throw e

                if (k.isActive) {
                    k.resume(Result.failure(e))
                }
            }
        }
    }
}
