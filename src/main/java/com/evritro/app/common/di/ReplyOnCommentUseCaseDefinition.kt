/*
 * Supplies a single ReplyOnCommentUseCase through Koin, created lazily from the container's
 * CoroutineDispatcher, passed as applicationScope, and its CommentRepoImpl.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import com.evritro.app.feature_comment.domain.usecase.ReplyOnCommentUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal val ReplyOnCommentUseCaseDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_COMMENT ---
    // use cases
    single {
        ReplyOnCommentUseCase(
            applicationScope = get<CoroutineDispatcher>(),
            commentRepository = get<CommentRepoImpl>()
        )
    }
}
