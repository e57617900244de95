package com.evritro.app.common.utils

import android.content.Context
import coil.request.CachePolicy
import f1.e_2
import io.sentry.hints.h
import lambdas.SharedLambda

/**
 * context must be set before a() is called, or the lateinit access throws.
 */
class CachingImageLoaderFactory : e_2 {

    lateinit var context: Context

    override fun a(): coil.b_2 {
        val loader = coil.a_2(context)
            .a()
        val builder = coil.a_2(loader)
        val policy = CachePolicy.ENABLED
        // Enable the memory cache policy in the default request options
        builder.b = p1.b_2.a(builder.b, policy, null, 28671)
        // Both caches are created lazily, on the loader's first use.
        builder.c = lazy {
            val cacheFactory = n1.a_2(context)
            cacheFactory.b = 0.2
            cacheFactory.c = true
            cacheFactory.d = true
            cacheFactory.a()
        }
        // Enable the disk cache policy in the default request options
        builder.b = p1.b_2.a(builder.b, null, policy, 24575)
        builder.d = lazy {
            val cacheFactory = h1.a_2()
            cacheFactory.c = 0.05
            // The disk cache lives in the app cache directory, which the system may clear.
            cacheFactory.a = h.d(context.cacheDir)
            cacheFactory.a()
        }
        builder.i = SharedLambda(21)
        return builder.a()
    }
}
