/*
 * Koin definition function for ModelReleaseProviderViewModel. It resolves the Application,
 * FindStreamByIdUseCase, SignModelReleaseByModel and OriginProvider from the scope in that
 * argument order.
 */
package com.evritro.app.common.di

import android.app.Application
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase
import com.evritro.app.feature_model_release.domain.SignModelReleaseByModel
import com.evritro.app.feature_model_release.presenter.delegate.ModelReleaseProviderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import origin.OriginProvider

object ModelReleaseProviderViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Each get runs once per invocation, so the view model holds whatever instance Koin
        // returns for each type, whether that is a shared single or a freshly built factory
        // object.
        return ModelReleaseProviderViewModel(
            application = p1.get(clazz = Application::class, qualifier = null),
            findStreamByIdUseCase = p1.get(clazz = FindStreamByIdUseCase::class, qualifier = null),
            signModelReleaseByModel = p1.get(clazz = SignModelReleaseByModel::class, qualifier = null),
            originProvider = p1.get(clazz = OriginProvider::class, qualifier = null),
        )
    }
}
