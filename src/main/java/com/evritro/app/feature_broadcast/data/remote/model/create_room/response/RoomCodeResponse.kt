/*
 * Describes one room code from the server JSON: the code, its room, its role and enabled flag,
 * with timestamps kept as raw strings.
 */
package com.evritro.app.feature_broadcast.data.remote.model.create_room.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RoomCodeResponse(
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("room_id")
    val roomId: String,
    @field:SerializedName("role")
    val role: String,
    @field:SerializedName("enabled")
    val enabled: Boolean,
    @field:SerializedName("created_at")
    val createdAt: String,
    @field:SerializedName("updated_at")
    val updatedAt: String
)
