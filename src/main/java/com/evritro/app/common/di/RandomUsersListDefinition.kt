/*
 * Koin definition for RandomUsersList, which takes only a repository resolved from the scope by
 * type; invoke ignores the passed parameters.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_search.domain.usecase.RandomUsersList
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RandomUsersListDefinition : (Scope, ParametersHolder) -> RandomUsersList  {
    override fun invoke(scope: Scope, params: ParametersHolder): RandomUsersList {
        return RandomUsersList(
            repo = scope.get()
        )
    }
}
