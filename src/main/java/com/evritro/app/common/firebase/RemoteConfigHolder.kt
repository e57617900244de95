/*
 * Holds one shared Remote Config settings object.
 */
package com.evritro.app.common.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfigSettings

object RemoteConfigHolder {
    val settings: FirebaseRemoteConfigSettings = remoteConfigSettings {
        // 60 * 60 = 3600 seconds, so cached values are refetched at most once an hour.
        minimumFetchIntervalInSeconds = 60 * 60
    }
}
