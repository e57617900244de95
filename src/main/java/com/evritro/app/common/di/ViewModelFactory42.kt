/*
 * Builds a ScheduledEventListViewModel from a SavedStateHandle and a GetScheduledEventsUseCase,
 * both resolved from the Koin scope.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_stream_events.domain.GetScheduledEventsUseCase
import com.evritro.app.feature_stream_events.presenter.scheduled_event_list.ScheduledEventListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory42: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // SavedStateHandle comes from the scope like any other dependency, so this factory works
        // only in a scope that provides one; params are not consulted.
        return ScheduledEventListViewModel(
            scope.get(clazz = SavedStateHandle::class, qualifier = null, parameters = null),
            scope.get(
                clazz = GetScheduledEventsUseCase::class,
                qualifier = null,
                parameters = null
            )
        )
    }

}
