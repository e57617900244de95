package com.evritro.app.common.di

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import paging.PagingLoadStrategy

internal val PagingLoadStrategyDefinition = org.koin.dsl.module {
    single {
        // Both dependencies are resolved, but the strategy is built without them
        get<CommentRepoImpl>()
        get<CoroutineDispatcher>()
        // Creation still throws if either lookup above has no registered definition.
        PagingLoadStrategy(0)
    }
}
