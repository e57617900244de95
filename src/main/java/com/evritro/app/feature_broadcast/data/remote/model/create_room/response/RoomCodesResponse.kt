package com.evritro.app.feature_broadcast.data.remote.model.create_room.response

import H5.b_2
import androidx.annotation.Keep

/**
 * The codes come wrapped under a "data" key rather than as a bare list.
 */
@Keep
data class RoomCodesResponse(
    @field:b_2("data")
    val data: List<RoomCodeResponse>
)
