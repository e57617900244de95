package com.evritro.app.feature_connections.data.remote.model

import androidx.annotation.Keep
import json.FieldAlias

@Keep
data class BlockResponse(
    @field:FieldAlias("profileId") var profileId: String? = null,
    @field:FieldAlias("isBlocked") var isBlocked: Boolean? = null
)
