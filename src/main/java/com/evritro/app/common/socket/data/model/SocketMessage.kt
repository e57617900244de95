package com.evritro.app.common.socket.data.model

import com.google.gson.annotations.SerializedName as FieldAlias
import androidx.annotation.Keep

/**
 * Kept from shrinking so its members keep their names. Every field is nullable with a default, so
 * a message missing any key still builds.
 */
@Keep
data class SocketMessage(
    @FieldAlias("data") var data: SocketMessageData? = null,
    @FieldAlias("httpCode") var httpCode: Int? = null,
    @FieldAlias("message") var message: String? = null,
    @FieldAlias("serverEvent") var serverEvent: String? = null
)
