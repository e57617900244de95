/*
 * Wraps the list of room codes that the server returns under the JSON key data.
 */
package com.evritro.app.feature_broadcast.data.remote.model.create_room.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RoomCodesResponse(
    @field:SerializedName("data")
    val data: List<RoomCodeResponse>
)
