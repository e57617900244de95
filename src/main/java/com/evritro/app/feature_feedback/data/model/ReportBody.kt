package com.evritro.app.feature_feedback.data.model

import H5.b_2
import androidx.annotation.Keep

/**
 * Exactly one id is set per report. The unset ids stay null, and message is always required.
 */
@Keep
internal data class ReportBody(
    @b_2("liveFeedId")
    val liveFeedId: String? = null,
    @b_2("streamId")
    val streamId: String? = null,
    @b_2("strikeOnUserId")
    val userId: String? = null,
    @b_2("strikeOnCommentId")
    val commentId: String? = null,
    @b_2("strikeBody")
    val message: String
)
