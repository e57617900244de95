/*
 * Parcelable invite status: an acceptance flag and a nullable acceptance timestamp.
 */
package com.evritro.app.common.models.domain

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Invite(
    val isAccepted: Boolean,
    val acceptedAt: Date?,
) : Parcelable
