// Stand-in for Google Mobile Ads' AdRequest: holds what the app sets; the stand-in loader ignores it.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor(val httpTimeoutMillis: Int, val networkExtras: Map<Class<*>, Bundle>) {

    class Builder {
        private var httpTimeoutMillis = 60_000
        private val networkExtras = LinkedHashMap<Class<*>, Bundle>()

        fun setHttpTimeoutMillis(millis: Int): Builder = apply { httpTimeoutMillis = millis }

        fun addNetworkExtrasBundle(adapterClass: Class<*>, extras: Bundle): Builder =
            apply { networkExtras[adapterClass] = extras }

        fun build(): AdRequest = AdRequest(httpTimeoutMillis, networkExtras.toMap())
    }
}
