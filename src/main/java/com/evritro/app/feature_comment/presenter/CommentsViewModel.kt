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
import app.comment.ui.Error
import coroutines.launchCoroutine
import coroutines.launchInDefaultScope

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
) : BaseViewModel<CommentsState>(
    CommentsState(false, null, emptyList(), "", "", null)
) {

    /**
     * Missing nav arguments throw here, during construction, instead of failing later in a fetch.
     */
    val postId = handle.get<String>("postId")!!
    val postPublisherId = handle.get<String>("postPublisherId")!!

    /**
     * The initial state is set before the avatar and comment fetches start, so both see it.
     */
    init {
        mutateState(CommentsViewModelInit(this))
        launchCoroutine(action = FetchUserAvatarAction(viewModel = this))
        fetchComments()
    }

    fun handleFailure(e: Throwable) {
        mutateState(HandleFailureUpdate)
        // A failure with no message still produces an error event.
        sendEvent(Error(e.message ?: "Unknown error"))
    }

    fun fetchComments() {
        // A call made while a load is running is dropped, not queued.
        if (state.isLoading) return
        mutateState(FetchCommentsStart)

        launchInDefaultScope(FetchCommentsAction(viewModel = this))
    }


    fun fetchAndShowCommentReplies(commentIdToReply: String, showReplies: Boolean) {
        // This shares the isLoading flag with fetchComments, so replies are not fetched while
        // comments load, or the other way round.
        if (state.isLoading) return
        mutateState(FetchRepliesStart)
        launchInDefaultScope(
            FetchRepliesAction(
                viewModel = this,
                commentIdToReply = commentIdToReply,
                showComments = showReplies
            )
        )
    }


}
