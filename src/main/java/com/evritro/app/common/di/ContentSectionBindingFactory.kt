/*
 * Builds a ContentSectionBinding for Koin from the unqualified LoginUseCase in the scope; Koin
 * throws during resolution if that type has no definition.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_auth.domain.usecase.LoginUseCase
import contentsection.ContentSectionBinding
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentSectionBindingFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return ContentSectionBinding(
            loginUseCase = p1.get(clazz = LoginUseCase::class, qualifier = null),
        )
    }
}
