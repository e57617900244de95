/*
 * Creates a SharedNotificationsViewModel from the scope's GetNotificationsCountUseCase; invoke
 * narrows the return type from Any? to Any because a constructor call never yields null, and
 * params go unused.
 */
package com.evritro.app.common.di

import com.evritro.app.common.presenter.notifications.SharedNotificationsViewModel
import com.evritro.app.feature_notifications.domain.usecase.GetNotificationsCountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory52: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SharedNotificationsViewModel(
            scope.get(
                clazz = GetNotificationsCountUseCase::class,
                qualifier = null,
                parameters = null
            )
        )
    }

}
