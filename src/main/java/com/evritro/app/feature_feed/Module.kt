/*
 * Registers the feed feature with Koin: a cache key factory, the posts repository, the feed use
 * cases as shared singletons, and FeedVm as a view model built from them.
 */
package com.evritro.app.feature_feed

import com.evritro.app.feature_feed.domain.usecase.GetFollowingLiveStreamersUseCase
import com.evritro.app.feature_feed.domain.usecase.GetPagedFeedUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostAmbassadorChoiceUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostFavoriteUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostReactionUseCase
import com.evritro.app.feature_feed.presenter.FeedVm
import feed.cache.CacheKeyFactory
import feed.FeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import com.evritro.app.feature_feed.domain.usecase.DeletePostUseCase
import com.evritro.app.feature_feed.data.repo.PostsRepoImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val feedModule = module {
    // Registers the CacheKeyFactory object itself as the single instance.
    single { CacheKeyFactory }
    // The feed's use cases take the repository by its class; it is registered as FeedRepository.
    single { get<FeedRepository>() as PostsRepoImpl }
    // Koin resolves each get() from the constructor parameter's type, so every parameter type
    // needs a binding somewhere in the loaded modules.
    single { GetPagedFeedUseCase(get(), get(), get(), get(), get()) }
    single { SetPostReactionUseCase(get(), get(), get(), get()) }
    single { SetPostFavoriteUseCase(get(), get(), get(), get()) }
    single { SetPostAmbassadorChoiceUseCase(get(), get(), get(), get(), get()) }
    // Their coroutine context is the app's dispatcher, which is registered as CoroutineDispatcher.
    single { GetFollowingLiveStreamersUseCase(get(), get<CoroutineDispatcher>()) }
    single { DeletePostUseCase(get<CoroutineDispatcher>(), get(), get()) }
    // One FeedVm is made per view model owner, while the singletons above are shared.
    viewModel {
        FeedVm(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
