package com.evritro.app.common.di

import com.evritro.app.feature_notifications.domain.usecase.GetNotificationsCountUseCase
import kotlinx.coroutines.b_2
import notifications.NotificationsRepository
import org.koin.core.scope.Scope

/**
 * Both arguments come from bindings by class, with null in the first and third slots; parameters
 * goes unused.
 */
internal val GetNotificationsCountUseCaseDefinition: (Scope, Ob.a_2) -> Any = { bindings, parameters ->
    GetNotificationsCountUseCase(
        backgroundScope = bindings.b(
            null,
            b_2::class,
            null
        ) as b_2,
        notificationRepository = bindings.b(
            null,
            NotificationsRepository::class,
            null
        ) as NotificationsRepository
    )
}
