/*
 * Submits a new top-level comment on the view model's post. On success it logs an analytics event,
 * clears the reply target and loading flag, refetches the whole comment list and then emits
 * CommentSubmitted, in that order.
 */
package com.evritro.app.feature_comment.presenter

import app.analytics.AnalyticsLogger
import commentmodel.CommentDraft
import app.comment.ui.CommentsEvent
import kotlinx.coroutines.CoroutineScope

internal class AddCommentAction(
    private val viewModel: CommentsViewModel,
    private val postText: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The author id comes from state.postPublisherId rather than from state.currentUserId.
        val draft = CommentDraft(
            authorId = viewModel.state.postPublisherId,
            postId = viewModel.postId,
            text = postText
        )
        viewModel.addCommentUseCase.invoke(draft)
            .onSuccess {
                AnalyticsLogger.logSelectContent("POST_COMMENT", viewModel.postId)
                viewModel.mutateState(AddCommentSuccessStateMutator)
                viewModel.fetchComments()
                viewModel.sendEvent(CommentsEvent.CommentSubmitted)
            }
            .onFailure { error -> viewModel.handleFailure(error) }
    }
}
