/*
 * Factory that builds a StateViewModel from the scope's unqualified StateUseCase binding; the
 * ParametersHolder is never read, so callers' parameters have no effect.
 */
package com.evritro.app.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import statedomain.StateUseCase
import statepresenter.StateViewModel

internal object ViewModelFactory41: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return StateViewModel(
            scope.get(
                clazz = StateUseCase::class,
                qualifier = null,
                parameters = null
            )
        )
    }

}
