/*
 * Server reply after a comment is added, carrying the feed's updated comment total.
 */
package com.evritro.app.feature_comment.data.remote.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Gson reads the JSON keys commentId into id and commentBody into comment.
 */
@Keep
data class AddCommentResponse(
    @SerializedName("commentId")
    val id: String,
    val liveFeedId: String,
    @SerializedName("commentBody")
    val comment: String,
    val totalComments: Int
)
