package com.evritro.app.common.di

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import com.evritro.app.feature_comment.domain.usecase.GetPostCommentsUseCase
import kotlinx.coroutines.b_2

internal val GetPostCommentsUseCaseDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_COMMENT ---
    // use cases
    single {
        // Resolved lazily: a missing b_2 or CommentRepoImpl definition surfaces only when this use
        // case is first requested.
        GetPostCommentsUseCase(
            applicationScope = get<b_2>(),
            commentRepository = get<CommentRepoImpl>()
        )
    }
}
