/*
 * Server reply to deleting a comment, giving the feed's remaining comment count.
 */
package com.evritro.app.feature_comment.data.remote.model

import androidx.annotation.Keep

@Keep
data class DeleteCommentResponse(
    val feedId: String,
    val totalComments: Int
)
