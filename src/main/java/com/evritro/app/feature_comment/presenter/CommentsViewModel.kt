/*
 * Holds the comment screen state for one post, whose id and publisher id are read from the
 * SavedStateHandle. Each public operation follows the same order. It first applies a state mutator
 * to BaseViewModel state, then launches an action object that holds a reference to this view
 * model. Construction sets up the avatar state, starts the avatar fetch and starts the first
 * comment load. handleFailure is the shared path that applies the failure mutator and sends an
 * Error event.
 */
package com.evritro.app.feature_comment.presenter

import androidx.lifecycle.SavedStateHandle
import avatar.AvatarRepository
import app.profile.state.BaseViewModel
import com.evritro.app.feature_comment.domain.usecase.AddCommentUseCase
import com.evritro.app.feature_comment.domain.usecase.DeleteCommentUseCase
import com.evritro.app.feature_comment.domain.usecase.GetCommentRepliesUseCase
import com.evritro.app.feature_comment.domain.usecase.GetPostCommentsUseCase
import com.evritro.app.feature_comment.domain.usecase.ReplyOnCommentUseCase
import com.evritro.app.feature_comment.domain.usecase.ToggleCommentLikeUseCase
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import app.comment.ui.CommentsState
import app.comment.ui.CommentsEvent
import app.comment.ui.Error
import app.misc.MiscUtils.launchCoroutine
import app.misc.MiscUtils.launchInDefaultScope

class CommentsViewModel(
    handle: SavedStateHandle,
    val getPostCommentsUseCase: GetPostCommentsUseCase,
    val getCommentRepliesUseCase: GetCommentRepliesUseCase,
    val addCommentUseCase: AddCommentUseCase,
    val replyOnCommentUseCase: ReplyOnCommentUseCase,
    val toggleCommentLikeUseCase: ToggleCommentLikeUseCase,
    val deleteCommentUseCase: DeleteCommentUseCase,
    val getUserProfileUseCase: GetCurrentUserProfile,
    val avatarRepository: AvatarRepository
) : BaseViewModel<CommentsState, CommentsEvent>(
    CommentsState(false, null, emptyList(), "", "", null)
) {

    /**
     * The !! throws at construction if "postId" or "postPublisherId" is missing from the saved
     * state.
     */
    val postId = handle.get<String>("postId")!!
    val postPublisherId = handle.get<String>("postPublisherId")!!

    /**
     * Property initializers and init blocks run in the order they are declared. Because of that,
     * postId and postPublisherId are already set before any action launched here can read them.
     */
    init {
        mutateState(ProfileAvatarStateMutator(this))
        launchCoroutine(block = FetchUserAvatarAction(viewModel = this))
        fetchComments()
    }

    fun handleFailure(e: Throwable) {
        mutateState(FailureStateMutator)
        // A throwable with a null message still produces an event, carrying "Unknown error".
        sendEvent(Error(e.message ?: "Unknown error"))
    }

    fun fetchComments() {
        // While state.isLoading is set, calls are dropped, so a refresh made during a load starts
        // nothing.
        if (state.isLoading) return
        mutateState(FetchCommentsLoadingStateMutator)

        launchInDefaultScope(FetchCommentsAction(viewModel = this))
    }


    fun fetchAndShowCommentReplies(commentIdToReply: String, showReplies: Boolean) {
        // This uses the same isLoading check as fetchComments, so while the flag is set neither a
        // reply fetch nor a comment fetch is started.
        if (state.isLoading) return
        mutateState(FetchRepliesLoadingStateMutator)
        launchInDefaultScope(
            FetchAndShowRepliesAction(
                viewModel = this,
                commentIdToReply = commentIdToReply,
                replaceExisting = showReplies
            )
        )
    }

    fun refresh() = fetchComments()

    /**
     * Sends the text as a reply when a comment to reply to is chosen, else as a new comment.
     */
    fun postComment(text: String) {
        state.replyToCommentConfig?.let { reply ->
            mutateState(ReplyOnCommentLoadingStateMutator)
            launchInDefaultScope(
                ReplyOnCommentAction(
                    viewModel = this,
                    parentId = reply.commentId,
                    userId = reply.replyToUserId,
                    userName = reply.username,
                    replyText = text
                )
            )
        } ?: run {
            mutateState(AddCommentLoadingStateMutator)
            launchInDefaultScope(AddCommentAction(viewModel = this, postText = text))
        }
    }

    /**
     * The mutator takes the comment id first and the user id second, which is the reverse of this
     * method's parameter order.
     */
    fun onReplyClicked(replyToUserId: String, replyOnCommentId: String, username: String) {
        mutateState(ReplyClickedStateMutator(replyOnCommentId, replyToUserId, username))
    }

    fun toggleLike(commentId: String) {
        // Unlike the fetch methods, this has no isLoading check, so each call applies the mutator
        // and launches a new action.
        mutateState(ToggleLikeLoadingStateMutator)
        launchInDefaultScope(ToggleLikeAction(viewModel = this, commentId = commentId))
    }

    /**
     * replaceExisting is passed on as showReplies, which ends up as the action's replaceExisting.
     */
    fun showCommentReplies(commentId: String, replaceExisting: Boolean) =
        fetchAndShowCommentReplies(commentIdToReply = commentId, showReplies = replaceExisting)

    fun deleteComment(commentId: String) {
        mutateState(DeleteCommentLoadingStateMutator)
        launchInDefaultScope(DeleteCommentAction(viewModel = this, commentId = commentId))
    }
}
