package com.evritro.app.feature_broadcast.data.remote.model.create_room.response

import H5.b_2
import androidx.annotation.Keep

/**
 * Each entry pairs one code with a room id and a role, both kept as plain strings.
 */
@Keep
data class RoomCodeResponse(
    @field:b_2("code")
    val code: String,
    @field:b_2("room_id")
    val roomId: String,
    @field:b_2("role")
    val role: String,
    @field:b_2("enabled")
    val enabled: Boolean,
    @field:b_2("created_at")
    val createdAt: String,
    @field:b_2("updated_at")
    val updatedAt: String
)
