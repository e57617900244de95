/*
 * One comment in a fetched list, with its author, timestamp, and optional like and reply counts.
 */
package com.evritro.app.feature_comment.data.remote.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.evritro.app.common.models.data.UserDto

/**
 * The counters and isLikedByMe are nullable, so readers must handle missing values; replyToUser
 * defaults to null.
 */
@Keep
data class CommentListItemResponse(
    val id: String,
    @SerializedName("commentBody")
    val comment: String,
    val ts: String,
    val user: UserDto,
    val likesCounter: Int?,
    val isLikedByMe:Boolean?,
    val totalRepliesCounter:Int?,
    val replyToUser: UserDto? = null,
)
