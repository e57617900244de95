/*
 * Builds an AdsViewModel for Koin by resolving a ProviderWrapper and a LoadAdsUseCase from the
 * scope and passing them positionally, so their order must follow the constructor; definition
 * parameters are not read.
 */
package com.evritro.app.common.di

import app.auth.AdsViewModel
import app.userdata.ProviderWrapper
import com.evritro.app.feature_ads.domain.usecase.LoadAdsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdsViewModelDefinition : Function2<Scope, ParametersHolder, AdsViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): AdsViewModel {
        val providerWrapper: ProviderWrapper = p1.get(ProviderWrapper::class)
        val loadAdsUseCase: LoadAdsUseCase = p1.get(LoadAdsUseCase::class)
        return AdsViewModel(
            providerWrapper,loadAdsUseCase
        )
    }
}
