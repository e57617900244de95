package com.evritro.app.feature_feed.data.remote.model

import serialization.FieldAlias
import androidx.annotation.Keep

@Keep
class AmbassadorChoiceResponse(
    @field:FieldAlias("feedId")
    val postId: String,
    val isAmbassadorChoice: Boolean
)
