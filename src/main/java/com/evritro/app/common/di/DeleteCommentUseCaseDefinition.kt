/*
 * Registers a Koin singleton DeleteCommentUseCase, handing it the container's CoroutineDispatcher
 * under the parameter name applicationScope together with the registered CommentRepoImpl.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import com.evritro.app.feature_comment.domain.usecase.DeleteCommentUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal val DeleteCommentUseCaseDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_COMMENT ---
    // use cases
    single {
        DeleteCommentUseCase(
            applicationScope = get<CoroutineDispatcher>(),
            commentRepository = get<CommentRepoImpl>()
        )
    }
}
