// Stand-in for Google Mobile Ads' MobileAds entry point and its RequestConfiguration.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    private var requestConfiguration = RequestConfiguration(emptyList())

    /**
     * Does nothing here; the real SDK starts its initialization.
     */
    @JvmStatic
    fun initialize(context: Context) {}

    @JvmStatic
    fun getRequestConfiguration(): RequestConfiguration = requestConfiguration

    @JvmStatic
    fun setRequestConfiguration(configuration: RequestConfiguration) {
        requestConfiguration = configuration
    }
}

class RequestConfiguration internal constructor(val testDeviceIds: List<String>) {

    fun toBuilder(): Builder = Builder().setTestDeviceIds(testDeviceIds)

    class Builder {
        private var testDeviceIds: List<String> = emptyList()

        fun setTestDeviceIds(ids: List<String>?): Builder = apply { testDeviceIds = ids ?: emptyList() }

        fun build(): RequestConfiguration = RequestConfiguration(testDeviceIds)
    }
}
