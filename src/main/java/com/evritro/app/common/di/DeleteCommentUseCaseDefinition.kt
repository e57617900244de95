package com.evritro.app.common.di

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import com.evritro.app.feature_comment.domain.usecase.DeleteCommentUseCase
import kotlinx.coroutines.b_2

internal val DeleteCommentUseCaseDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_COMMENT ---
    // use cases
    single {
        // Lives as long as the Koin container, so it outlives any screen that injects it.
        DeleteCommentUseCase(
            applicationScope = get<b_2>(),
            commentRepository = get<CommentRepoImpl>()
        )
    }
}
