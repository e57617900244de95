/*
 * Describes one stream promoter: role, names, ownership, ambassador, invite and release flags.
 */
package com.evritro.app.common.models.data

import androidx.annotation.Keep

import com.evritro.app.common.models.domain.UserRole

/**
 * No field has a default, so callers must pass every value, nulls included.
 */
@Keep
data class StreamPromoterDto(
    val userId: String,
    val avatarUrl: String?,
    val streamRole: UserRole,
    val name: String,
    val userName: String?,
    val isStreamOwner: Boolean,
    val isAmbassador: Boolean,
    val isInviteAccepted: Boolean,
    val acceptedAt: String?,
    val isModelReleaseSigned: Boolean?
)
