/*
 * Server reply to updating a comment, carrying only the comment's id.
 */
package com.evritro.app.feature_comment.data.remote.model

import androidx.annotation.Keep

@Keep
data class UpdateCommentResponse(
    val id: String
)
