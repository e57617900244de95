package com.evritro.app.feature_feed

import com.evritro.app.feature_feed.domain.usecase.GetFollowingLiveStreamersUseCase
import com.evritro.app.feature_feed.domain.usecase.GetPagedFeedUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostAmbassadorChoiceUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostFavoriteUseCase
import com.evritro.app.feature_feed.domain.usecase.SetPostReactionUseCase
import com.evritro.app.feature_feed.presenter.FeedVm
import feed.cache.CacheKeyFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val feedModule = module {
    single { CacheKeyFactory }
    // Use cases are singletons shared by every FeedVm instance, so they must hold no per-screen
    // state.
    single { GetPagedFeedUseCase(get(), get(), get(), get(), get()) }
    single { SetPostReactionUseCase(get(), get(), get(), get()) }
    single { SetPostFavoriteUseCase(get(), get(), get(), get()) }
    single { SetPostAmbassadorChoiceUseCase(get(), get(), get(), get(), get()) }
    single { GetFollowingLiveStreamersUseCase(get(), get()) }
    viewModel {
        // Each get() resolves by parameter type; a missing binding fails only when the view model
        // is created.
        FeedVm(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
