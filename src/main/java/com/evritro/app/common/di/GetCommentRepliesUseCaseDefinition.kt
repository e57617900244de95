/*
 * Builds GetCommentRepliesUseCase once through Koin and reuses it; the use case receives a
 * CoroutineDispatcher as applicationScope plus the CommentRepoImpl registered in another module.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import com.evritro.app.feature_comment.domain.usecase.GetCommentRepliesUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal val GetCommentRepliesUseCaseDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_COMMENT ---
    // use cases
    single {
        GetCommentRepliesUseCase(
            applicationScope = get<CoroutineDispatcher>(),
            commentRepository = get<CommentRepoImpl>()
        )
    }
}
