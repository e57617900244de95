/*
 * Posts a reply under parentId. On success it logs the same analytics event as a new comment,
 * clears the reply target and loading flag, reloads that item's replies with showReplies true and
 * emits CommentSubmitted. Failures go to handleFailure.
 */
package com.evritro.app.feature_comment.presenter

import app.analytics.AnalyticsLogger
import commentmodel.CommentDraft
import app.comment.ui.CommentsEvent
import kotlinx.coroutines.CoroutineScope

internal class ReplyOnCommentAction(
    private val viewModel: CommentsViewModel,
    private val parentId: String,
    private val userId: String,
    private val userName: String,
    private val replyText: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The text gets a mention prefix, so userName "ann" with replyText "hi" gives "@ann hi";
        // the author is the given userId.
        val draft = CommentDraft(
            authorId = userId,
            postId = viewModel.postId,
            text = "@$userName $replyText"
        )
        viewModel.replyOnCommentUseCase.invoke(parentId, draft)
            .onSuccess {
                AnalyticsLogger.logSelectContent("POST_COMMENT", viewModel.postId)
                viewModel.mutateState(ReplyOnCommentSuccessStateMutator)
                viewModel.fetchAndShowCommentReplies(commentIdToReply = parentId, showReplies = true)
                viewModel.sendEvent(CommentsEvent.CommentSubmitted)
            }
            .onFailure { error -> viewModel.handleFailure(error) }
    }
}
