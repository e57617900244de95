/*
 * Creates an EventDetailsViewModel from five scope lookups: saved state, the current user's
 * profile use case, private event loading, invite acceptance and string resources.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_notifications.domain.usecase.AcceptEventInvite
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_stream_events.domain.GetPrivateEvent
import com.evritro.app.feature_stream_events.presenter.event_details.EventDetailsViewModel
import resources.ResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory43: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Arguments are passed positionally in constructor order; Koin resolves them in this
        // sequence, and a missing unqualified binding throws before the view model is built,
        // leaving nothing half-constructed.
        return EventDetailsViewModel(
            scope.get(clazz = SavedStateHandle::class, qualifier = null, parameters = null),
            scope.get(
                clazz = GetCurrentUserProfile::class,
                qualifier = null,
                parameters = null
            ),
            scope.get(clazz = GetPrivateEvent::class, qualifier = null, parameters = null),
            scope.get(clazz = AcceptEventInvite::class, qualifier = null, parameters = null),
            scope.get(clazz = ResourceProvider::class, qualifier = null, parameters = null)
        )
    }

}
