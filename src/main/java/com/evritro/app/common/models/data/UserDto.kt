/*
 * Holds a user's id, names, avatar, and ambassador and live flags.
 */
package com.evritro.app.common.models.data

import androidx.annotation.Keep

/**
 * isActive falls back to false when not supplied.
 */
@Keep
data class UserDto(
    val id: String,
    val name: String,
    val userName: String? = null,
    val avatar: String? = null,
    val isAmbassador: Boolean,
    val isLive: Boolean,
    val isActive: Boolean = false,
)
