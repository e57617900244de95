/*
 * Creates a NotificationsViewModel by resolving its six dependencies from the Koin scope on every
 * invocation, so each call returns a fresh view model built from whatever instances the scope's
 * bindings hand out.
 */
package com.evritro.app.common.di

import notifications.NotificationsCache
import com.evritro.app.feature_broadcast.domain.usecase.FindStreamByIdUseCase
import com.evritro.app.feature_notifications.domain.usecase.AcceptEventInvite
import com.evritro.app.feature_notifications.domain.usecase.GetNotificationsUseCase
import com.evritro.app.feature_notifications.domain.usecase.MarkNotificationsAsReadUseCase
import com.evritro.app.feature_notifications.presenter.NotificationsViewModel
import resources.ResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory40: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Lookups run top to bottom in argument order: resources, notification fetching, the
        // NotificationsCache, invite acceptance, mark-as-read and stream lookup; the order must
        // match the constructor, and a missing binding aborts construction before the view model
        // exists.
        return NotificationsViewModel(
            scope.get(clazz = ResourceProvider::class, qualifier = null, parameters = null),
            scope.get(
                clazz = GetNotificationsUseCase::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(clazz = NotificationsCache::class, qualifier = null, parameters = null),
            scope.get(clazz = AcceptEventInvite::class, qualifier = null, parameters = null),
            scope.get(clazz = MarkNotificationsAsReadUseCase::class, qualifier = null, parameters = null),
            scope.get(clazz = FindStreamByIdUseCase::class, qualifier = null, parameters = null),
        )
    }

}
