/*
 * Builds a CommentsViewModel for Koin from nine dependencies resolved from the calling scope:
 * saved state, six comment use cases, the current-profile lookup and the avatar repository. Each
 * run of the lambda resolves them again, and a missing definition makes get throw.
 */
package com.evritro.app.common.di

import avatar.AvatarRepository
import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_comment.domain.usecase.AddCommentUseCase
import com.evritro.app.feature_comment.domain.usecase.DeleteCommentUseCase
import com.evritro.app.feature_comment.domain.usecase.GetCommentRepliesUseCase
import com.evritro.app.feature_comment.domain.usecase.GetPostCommentsUseCase
import com.evritro.app.feature_comment.domain.usecase.ReplyOnCommentUseCase
import com.evritro.app.feature_comment.domain.usecase.ToggleCommentLikeUseCase
import com.evritro.app.feature_comment.presenter.CommentsViewModel
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed by position, so adding, removing or reordering a constructor parameter
 * needs the same change here.
 */
val CommentsViewModelFactory: Scope.(ParametersHolder) -> CommentsViewModel = {
        CommentsViewModel(
            get <SavedStateHandle>(),
            get <GetPostCommentsUseCase >(),
            get <GetCommentRepliesUseCase >(),
            get <AddCommentUseCase >(),
            get <ReplyOnCommentUseCase >(),
            get <ToggleCommentLikeUseCase >(),
            get <DeleteCommentUseCase >(),
            get <GetCurrentUserProfile >(),
            get <AvatarRepository >(),
        )
    }
