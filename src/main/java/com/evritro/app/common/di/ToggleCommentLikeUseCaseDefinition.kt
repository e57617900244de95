package com.evritro.app.common.di

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import com.evritro.app.feature_comment.domain.usecase.ToggleCommentLikeUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal val ToggleCommentLikeUseCaseDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_COMMENT ---

    single {
        // get throws when CommentRepoImpl or CoroutineDispatcher has no definition in the loaded modules.
        ToggleCommentLikeUseCase(
            applicationScope = get<CoroutineDispatcher>(),
            commentRepository = get<CommentRepoImpl>()
        )
    }
}
