package com.evritro.app.feature_tracking.data.model

import androidx.annotation.Keep

/**
 * {*
 *      uploadNewAppVersion: boolean,
 *      latestVersion: string,
 *      isUserBlockedInApp: boolean,
 *      isAmbassador: boolean
 *
 * }
 */
@Keep
data class LaunchAppResponseDto(
    val uploadNewAppVersion: Boolean,
    val latestVersion: String,
    val isUserBlockedInApp: Boolean,
    val isAmbassador: Boolean? = false
)
