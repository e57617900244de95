package com.evritro.app.feature_comment.data.remote.model

import H5.b_2
import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming or stripping this class and its fields.
 */
@Keep
data class AddCommentResponse(
    @b_2("commentId")
    val id: String,
    val liveFeedId: String,
    @b_2("commentBody")
    val comment: String,
    val totalComments: Int
)
