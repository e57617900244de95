package com.evritro.app.common.utils

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.util.DebugLogger

/**
 * context must be set before newImageLoader() is called, or the lateinit access throws.
 */
class CachingImageLoaderFactory : ImageLoaderFactory {

    lateinit var context: Context

    override fun newImageLoader(): ImageLoader {
        val loader = ImageLoader.Builder(context)
            .build()
        val builder = loader.newBuilder()
        val policy = CachePolicy.ENABLED
        // Enable the memory cache policy in the default request options
        builder.memoryCachePolicy(policy)
        // Both caches are created lazily, on the loader's first use.
        builder.memoryCache {
            val cacheFactory = MemoryCache.Builder(context)
            cacheFactory.maxSizePercent(0.2)
            cacheFactory.strongReferencesEnabled(true)
            cacheFactory.weakReferencesEnabled(true)
            cacheFactory.build()
        }
        // Enable the disk cache policy in the default request options
        builder.diskCachePolicy(policy)
        builder.diskCache {
            val cacheFactory = DiskCache.Builder()
            cacheFactory.maxSizePercent(0.05)
            // The disk cache lives in the app cache directory, which the system may clear.
            cacheFactory.directory(context.cacheDir)
            cacheFactory.build()
        }
        builder.logger(DebugLogger())
        return builder.build()
    }
}
