package com.evritro.app.feature_connections.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldAlias

@Keep
data class BlockResponse(
    @field:FieldAlias("profileId") var profileId: String? = null,
    @field:FieldAlias("isBlocked") var isBlocked: Boolean? = null
)
