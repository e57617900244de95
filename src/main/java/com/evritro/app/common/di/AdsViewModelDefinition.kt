package com.evritro.app.common.di

import app.auth.AdsViewModel
import app.userdata.ProviderWrapper
import com.evritro.app.feature_ads.domain.usecase.LoadAdsUseCase
import org.koin.core.scope.Scope

internal object AdsViewModelDefinition : Function2<Scope, Ob.a_2, AdsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ob.a_2,
    ): AdsViewModel {
        val providerWrapper: ProviderWrapper = p1.b(null, ProviderWrapper::class, null)
        val loadAdsUseCase: LoadAdsUseCase = p1.b(null, LoadAdsUseCase::class, null)
        // Arguments are positional, so their order must follow the AdsViewModel constructor's
        // parameter order.
        return AdsViewModel(
            providerWrapper,loadAdsUseCase
        )
    }
}
