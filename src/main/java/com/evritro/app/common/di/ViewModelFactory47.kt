/*
 * Factory that creates a CoAuthorsStreamSessionsVm from the GetCoAuthorshipStreams use case in the
 * Koin scope, building a new view model on each call while the object itself keeps no state.
 */
package com.evritro.app.common.di

import app.photos.CoAuthorsStreamSessionsVm
import com.evritro.app.feature_coauthors.domain.usecase.GetCoAuthorshipStreams
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory47: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return CoAuthorsStreamSessionsVm(
            scope.get(
                clazz = GetCoAuthorshipStreams::class,
                qualifier = null,
                parameters = null
            )
        )
    }

}
