/*
 * Gson writes these private fields under the annotated JSON keys, so postId is sent as liveFeedId.
 */
package app.comments

import com.google.gson.annotations.SerializedName


data class CommentBody(
    @SerializedName("liveFeedId")
    private val postId: String,
    @SerializedName("commentBody")
    private val comment: String,
    @SerializedName("replyToUserId")
    private val replyToUserId: String,
    )
