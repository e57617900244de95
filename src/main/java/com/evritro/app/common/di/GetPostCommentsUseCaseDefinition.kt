package com.evritro.app.common.di

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import com.evritro.app.feature_comment.domain.usecase.GetPostCommentsUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal val GetPostCommentsUseCaseDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_COMMENT ---
    // use cases
    single {
        // Resolved lazily: a missing CoroutineDispatcher or CommentRepoImpl definition surfaces only when this use
        // case is first requested.
        GetPostCommentsUseCase(
            applicationScope = get<CoroutineDispatcher>(),
            commentRepository = get<CommentRepoImpl>()
        )
    }
}
