/*
 * Koin definition that produces GetNotificationsCountUseCase from a dispatcher and the
 * notifications repository. It gets no cache pool, unlike the other notification use cases here.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_notifications.domain.usecase.GetNotificationsCountUseCase
import kotlinx.coroutines.CoroutineDispatcher
import notifications.NotificationsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The dispatcher resolves first, then the repository. The parameters are unused.
 */
internal val GetNotificationsCountUseCaseDefinition: (Scope, ParametersHolder) -> Any = { bindings, parameters ->
    GetNotificationsCountUseCase(
        backgroundScope = bindings.get<CoroutineDispatcher>(CoroutineDispatcher::class),
        notificationRepository = bindings.get<NotificationsRepository>(NotificationsRepository::class)
    )
}
