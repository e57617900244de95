/*
 * Koin definition function that produces a LoadingFullscreenAdViewModel with the unqualified
 * LoadAdsUseCase from the scope; it reads no runtime parameters from the holder.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_ads.domain.usecase.LoadAdsUseCase
import com.evritro.app.feature_ads.presenter.ads.LoadingFullscreenAdViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoadingFullscreenAdViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return LoadingFullscreenAdViewModel(
            loadAdsUseCase = p1.get(clazz = LoadAdsUseCase::class, qualifier = null),
        )
    }
}
