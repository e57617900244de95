/*
 * Returns native ads for one purpose, preferring usable cached ads and otherwise loading them from
 * the network with a timeout.
 */
package com.evritro.app.feature_ads.domain.usecase

import com.google.android.gms.ads.nativead.NativeAd
import com.evritro.app.feature_ads.domain.repo.AdRepo.AdsPurpose
import timber.log.Timber

internal class LoadAdsInvokeBlock(
    private val useCase: LoadAdsUseCase,

    private val purpose: AdsPurpose,
    private val timeout: Long,
) {

    suspend fun run(): Result<List<NativeAd>> {
        val resourceProvider = useCase.adsCache
        val cache = resourceProvider.run {
            // Expired entries are removed and the list is read under the cachedAds lock; the
            // filter then keeps only ads whose c() is non-null.
            synchronized(cachedAds) {
                removeExpired(purpose)
                cachedAds[purpose]?.map { it.nativeAd } ?: emptyList()
            }.filter { ad ->
                ad.c()?.let { true } ?: false
            }.ifEmpty {
                synchronized(cachedAds) {
                    // When no cached ad for the purpose passes that check, the purpose's entry is
                    // removed under the lock.
                    if (cachedAds[purpose]?.none { it.nativeAd.c() != null } == true) cachedAds.remove(purpose)
                }
                emptyList()
            }
        }

        val result = when {
            cache.isNotEmpty() -> {
                Timber.tag("AD LOADER").d("$purpose has been loaded from CACHE, size: ${cache.size}")
                Result.success(value = cache)
            }
            else -> useCase.loadAdFromNetwork(purpose, timeout).onSuccess {
                Timber.tag("AD LOADER").d("$purpose has been loaded from NETWORK, size: ${it.size}")
                resourceProvider.save(purpose, it)
            }
        }

        Timber.tag("AD LOADER").d("result: $result")
        return result
    }
}
