/*
 * Turns a callback result of native ads into the resume of a waiting coroutine. A non-empty list
 * resumes it with the ads, and an empty list or an error resumes it with a failure.
 */
package com.evritro.app.feature_ads.domain.usecase

import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

internal class AdLoadResultCallback(
    private val continuation: CancellableContinuation<List<NativeAd>>,
) : (Result<List<NativeAd>>) -> Unit {
    override fun invoke(result: Result<List<NativeAd>>) {
        result.onSuccess {
            Timber.tag("AD LOADER").d("load ads successful")
            // A result that arrives after cancellation or after an earlier resume is only logged,
            // never passed to the continuation.
            if (continuation.isActive) {
                if (it.isNotEmpty()) continuation.resumeWith(result)
                else continuation.resumeWith(Result.failure(Exception("Exception 41")))
            } else Timber.tag("AD LOADER").d("result hasn't been sent -> coroutine wasn't active")
        }.onFailure {
            Timber.tag("AD LOADER").d("load ads failure: ${it.message ?: "unknown"}")
            if (continuation.isActive) continuation.resumeWith(Result.failure(it))
            else Timber.tag("AD LOADER").d("error hasn't been sent -> coroutine wasn't active")
        }
    }
}
