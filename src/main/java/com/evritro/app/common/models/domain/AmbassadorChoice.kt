/*
 * Parcelable snapshot of one ambassador choice: user identity, display fields, and live, active
 * and ambassador flags.
 */
package com.evritro.app.common.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmbassadorChoice(
    val id: String,
    val avatar: String,
    val name: String,
    val userName: String,
    val isLive: Boolean,
    val isActive: Boolean,
    val isAmbassador: Boolean,
) : Parcelable
