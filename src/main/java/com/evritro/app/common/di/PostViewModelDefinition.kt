/*
 * Koin definition that creates a PostViewModel with no dependencies, using neither the scope nor
 * the parameters.
 */
package com.evritro.app.common.di

import app.navigation2.PostViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostViewModelDefinition : Function2<Scope, ParametersHolder, PostViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): PostViewModel {
        return PostViewModel()
    }
}
