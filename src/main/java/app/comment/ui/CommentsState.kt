/*
 * Immutable state for the comments screen: loading flag, comments, user and publisher ids, and an
 * optional reply target.
 */
package app.comment.ui

import app.profile.state.UiState
import commentmodel.CommentModel

data class CommentsState(
    val isLoading: Boolean,
    val profileImage: String?,
    val comments: List<CommentModel>,
    val currentUserId: String,
    val postPublisherId: String,
    val replyToCommentConfig: ReplyToConfig?
): UiState
