/*
 * Request body with one nullable flag for showing not-safe content.
 */
package com.evritro.app.feature_profile.data.remote.model.notifications

import androidx.annotation.Keep

@Keep
data class UpdateContentSettingsBody(
    val showNotSafeContent: Boolean? = null,
)
