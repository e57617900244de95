/*
 * Parcelable place result that pairs a Places place id with its display name.
 */
package com.evritro.app.feature_location.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    val id: String,
    val name: String
) : Parcelable
