/*
 * Registers a Koin module that builds one shared AddCommentUseCase on first request, passing a
 * CoroutineDispatcher as applicationScope and the registered CommentRepoImpl.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import com.evritro.app.feature_comment.domain.usecase.AddCommentUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal val AddCommentUseCaseDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_COMMENT ---
    single {
        AddCommentUseCase(
            applicationScope = get<CoroutineDispatcher>(),
            commentRepository = get<CommentRepoImpl>()
        )
    }
}
