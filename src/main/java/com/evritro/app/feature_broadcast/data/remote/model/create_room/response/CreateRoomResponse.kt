/*
 * Holds the JSON body returned when a room is created, which Gson maps onto these properties by
 * each field's SerializedName key, with the nested recording_info object mapped to its own type.
 */
package com.evritro.app.feature_broadcast.data.remote.model.create_room.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CreateRoomResponse(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("enabled")
    val enabled: Boolean,
    @field:SerializedName("description")
    val description: String,
    @field:SerializedName("customer")
    val customer: String,
    @field:SerializedName("recording_info")
    val recordingInfo: RecordingInfo,
    @field:SerializedName("template_id")
    val templateId: String,
    @field:SerializedName("region")
    val region: String,
    @field:SerializedName("created_at")
    val created_at: String,
    @field:SerializedName("updated_at")
    val updated_at: String
) {
    @Keep
    data class RecordingInfo(
        @field:SerializedName("enabled")
        val enabled: Boolean
    )
}
