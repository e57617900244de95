/*
 * Holds two flags for one notification category; both default to false when omitted.
 */
package com.evritro.app.feature_profile.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Notification(
    val enabled: Boolean = false,
    val synchronized: Boolean = false
) : Parcelable
