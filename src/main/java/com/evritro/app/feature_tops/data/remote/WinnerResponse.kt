/*
 * Describes one winning entry: its award type, preview URL, a not-safe-content flag, feed and
 * publisher ids, and current awards.
 */
package com.evritro.app.feature_tops.data.remote

import androidx.annotation.Keep

import com.evritro.app.feature_tops.domain.model.RatingType

@Keep
data class WinnerResponse(
    val awardType: RatingType,
    val previewUrl: String,
    val notSafeContent: Boolean,
    val feedId: String,
    val publisherId: String,
    val currentAwards: List<String>
)
