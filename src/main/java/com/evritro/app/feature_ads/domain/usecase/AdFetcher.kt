package com.evritro.app.feature_ads.domain.usecase

import android.content.Context
import android.os.RemoteException
import b3.b_2
import b3.c_2
import b3.p_2
import app.startup.CursorMapper
import com.google.ads.mediation.d_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.S7
import com.evritro.app.feature_ads.domain.repo.AdRepo.AdsPurpose
import h3.H0_2
import h3.q0
import h3.r0
import kotlinx.coroutines.suspendCancellableCoroutine
import l3.f_2
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

/**
 * Loads native ads for one purpose and ad unit, exposed as a single suspending call that yields
 * one Result.
 */
class AdFetcher(
    private val context: Context,
    private val adsPurpose: AdsPurpose,
    private val adUnitId: String?,
    private val timeoutMillis: Long
) {

    /**
     * Assigned by buildAdLoader, which loadAdFromNetwork always calls before reading it.
     */
    private lateinit var adLoader: c_2

    private fun buildAdLoader(
        purpose: AdsPurpose,
        listener: (Result<List<NativeAd>>) -> Unit
    ) {
        val nativeAds = arrayListOf<NativeAd>()

        val builder = b_2(context, adUnitId)
        val nativeAdListener = CursorMapper(nativeAds, this@AdFetcher, listener, 10)

        try {
            builder.b.q1(S7(nativeAdListener, 1))
        } catch (e: RemoteException) {
            f_2.h("Failed to add google native ad listener", e)
        }

        builder.b(d_2(2, nativeAds, listener))

        // Fullscreen keeps default native options; every other purpose replaces the video options
        // with a copy whose three flags are all false.
        val nativeAdOptions = when (purpose) {
            AdsPurpose.Fullscreen -> {
                q3.c_2(q3.c_2())
            }

            else -> {
                val optionsBuilder = q3.c_2()

                // Video options with every flag turned off
                val videoOptionsBuilder = p_2()
                videoOptionsBuilder.c = false
                videoOptionsBuilder.b = false
                videoOptionsBuilder.a = false

                val videoOptions = p_2()
                videoOptions.a = videoOptionsBuilder.a
                videoOptions.b = videoOptionsBuilder.b
                videoOptions.c = videoOptionsBuilder.c

                optionsBuilder.e = videoOptions
                q3.c_2(optionsBuilder)
            }
        }

        builder.c(nativeAdOptions)
        adLoader = builder.a()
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

                Timber.tag("AD LOADER").h(
                    "load ads started"
                )

                val loader = adLoader

                val adRequestBuilder = q0()
                adRequestBuilder.d.add(
                    "B3EEABB8EE11C2BE770B684D95219ECB"
                )
                // The request takes the timeout as an Int, so timeoutMillis must stay within Int
                // range; 5000L becomes 5000.
                adRequestBuilder.j = timeoutMillis.toInt()
                val adRequest = r0(adRequestBuilder)

                try {
                    // A RemoteException is only logged, so the caller stays suspended until a
                    // listener reports or the coroutine is cancelled.
                    loader.b.c3(H0_2.a(loader.a, adRequest), 10)
                } catch (e: RemoteException) {
                    f_2.e("Failed to load ads.", e)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so it is not turned into a failed Result.
                if (e is CancellationException) throw e

                if (k.isActive) {
                    k.resume(Result.failure(e))
                }
            }
        }
    }
}
