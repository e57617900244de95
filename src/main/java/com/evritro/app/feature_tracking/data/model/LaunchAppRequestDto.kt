package com.evritro.app.feature_tracking.data.model

import androidx.annotation.Keep

/**
 * {
 *  deviceInfo: string
 *  appVersion: string
 *  device: string
 * }
 */
@Keep
data class LaunchAppRequestDto(
    val deviceInfo: String,
    val appVersion: String,
    val device: String,
)
