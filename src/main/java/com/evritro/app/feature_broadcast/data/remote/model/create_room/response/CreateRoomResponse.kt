package com.evritro.app.feature_broadcast.data.remote.model.create_room.response

import H5.b_2
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields. Timestamps stay
 * as unparsed strings.
 */
@Keep
data class CreateRoomResponse(
    @field:b_2("id")
    val id: String,
    @field:b_2("name")
    val name: String,
    @field:b_2("enabled")
    val enabled: Boolean,
    @field:b_2("description")
    val description: String,
    @field:b_2("customer")
    val customer: String,
    @field:b_2("recording_info")
    val recordingInfo: RecordingInfo,
    @field:b_2("template_id")
    val templateId: String,
    @field:b_2("region")
    val region: String,
    @field:b_2("created_at")
    val created_at: String,
    @field:b_2("updated_at")
    val updated_at: String
) {
    /**
     * Only the enabled flag of recording_info is modelled here.
     */
    @Keep
    data class RecordingInfo(
        @field:b_2("enabled")
        val enabled: Boolean
    )
}
