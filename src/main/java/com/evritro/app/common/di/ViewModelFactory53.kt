/*
 * Builds a ContactSupportViewModel from the ContactSupportUseCase bound in the Koin scope, looked
 * up with no qualifier or parameters; the object keeps no state, so one instance serves every
 * request.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_feedback.domain.usecase.ContactSupportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.result.ContactSupportViewModel

internal object ViewModelFactory53: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ContactSupportViewModel(
            scope.get(
                clazz = ContactSupportUseCase::class,
                qualifier = null,
                parameters = null
            )
        )
    }

}
