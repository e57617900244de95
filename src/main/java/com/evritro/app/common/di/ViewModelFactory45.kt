/*
 * Builds a PromotersVm whose only dependency is the SavedStateHandle found in the Koin scope; the
 * passed ParametersHolder is ignored, so this factory hands it nothing else.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_promoters.presenter.PromotersVm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory45: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PromotersVm(
            scope.get(
                clazz = SavedStateHandle::class,
                qualifier = null,
                parameters = null
            )
        )
    }

}
