/*
 * Builds a MemoryCache from three mutable settings that are read each time createMemoryCache runs.
 * sizingEnabled picks the size estimator. cacheEnabled and sizeFraction decide between a
 * size-bounded LRU store and a v0_2 store. The bound is a fraction of the app's memory class, in
 * bytes, and the same estimator goes to both the store and the MemoryCache.
 */
package cache

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import app.analytics2.BoundedLruCache
import androidx.core.content.ContextCompat
import header.BasicHeader
import io.sentry.v0_2
import sizing.DisabledSizeEstimator
import store.LimitedCacheStore

/**
 * Constructs MemoryCache instances based on provided settings.
 */
class MemoryCacheFactory(val context: Context)
{
    // Use a smaller share of memory on low-RAM devices.
    var sizeFraction: Double = try
    {
        // If the service is missing, the !! throws and the catch falls back to 0.2.
        if (ContextCompat.getSystemService(context, ActivityManager::class.java)!!.isLowRamDevice) 0.15
            else 0.2
    }
    catch (e: Exception)
    {
        0.2
    }

    var cacheEnabled: Boolean = true

    var sizingEnabled: Boolean = true

    fun createMemoryCache(): MemoryCache
    {
        val sizer: SizeEstimator = if (sizingEnabled) BasicHeader(15, 0.toByte())
        else DisabledSizeEstimator(21)

        var cache: CacheStore
        if (cacheEnabled)
        {
            var maxSize = 0
            if (sizeFraction > 0.0)
            {
                // Calculate the max size of the cache in bytes.
                var memoryMb = 256
                try
                {
                    val actMgr = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    val appInfo = context.applicationInfo
                    // Whether the application has the largeHeap attribute set to true.
                    val largeHeap = (appInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP)
                    memoryMb = if (largeHeap != 0) actMgr.largeMemoryClass else actMgr.memoryClass
                }
                catch (e: Exception)
                {
                    // Keep the default memory class.
                }
                // Example: a fraction of 0.2 with a 256 MB class gives 268435456 * 0.2, which
                // truncates to 53687091 bytes.
                maxSize = (sizeFraction * memoryMb * 1024.0 * 1024.0).toInt()
            }
            // A product that truncates to zero also falls back to the v0_2 store.
            cache = if (maxSize > 0) {
                LimitedCacheStore()
                    .apply {
                        this.estimator = sizer
                        // The estimator is assigned before the LRU is built around this store.
                        this.entries = BoundedLruCache(maxSize, this)
                    }
            } else {
                v0_2(sizer)
            }
        }
        else
        {
            // Caching disabled.
            cache = v0_2(sizer)
        }
        return MemoryCache(cache, sizer)
    }
}
