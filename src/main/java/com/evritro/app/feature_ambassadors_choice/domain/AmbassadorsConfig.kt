/*
 * Parcelable wrapper carrying an optional ambassador-choice list through a Bundle or saved state.
 */
package com.evritro.app.feature_ambassadors_choice.domain

import android.os.Parcelable
import com.evritro.app.common.models.domain.AmbassadorChoice
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmbassadorsConfig(
    val list: List<AmbassadorChoice>?
) : Parcelable
