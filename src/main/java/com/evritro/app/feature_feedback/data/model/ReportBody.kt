/*
 * Report payload; Gson serializes userId, commentId and message under the strike-prefixed JSON
 * names, and callers set one id beside the message.
 */
package com.evritro.app.feature_feedback.data.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
internal data class ReportBody(
    @SerializedName("liveFeedId")
    val liveFeedId: String? = null,
    @SerializedName("streamId")
    val streamId: String? = null,
    @SerializedName("strikeOnUserId")
    val userId: String? = null,
    @SerializedName("strikeOnCommentId")
    val commentId: String? = null,
    @SerializedName("strikeBody")
    val message: String
)
