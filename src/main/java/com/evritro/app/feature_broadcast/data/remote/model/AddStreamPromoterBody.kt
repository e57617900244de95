package com.evritro.app.feature_broadcast.data.remote.model

import serialization.FieldAlias
import androidx.annotation.Keep

/**
 * Kept from shrinking; each alias is placed on the backing field.
 */
@Keep
data class AddStreamPromoterBody(
    @field:FieldAlias("streamId")
    val streamId: String,
    @field:FieldAlias("userId")
    val userId: String,
    @field:FieldAlias("streamPromoterRole")
    val streamPromoterRole: String
)
