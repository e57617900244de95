/*
 * Assembles an UpdateScheduledStreamViewModel from seven dependencies pulled out of the Koin
 * scope: saved state, event loading and updating, promoter add and remove, stream-info validation
 * and resources.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_stream_events.domain.AddPromoter
import com.evritro.app.feature_stream_events.domain.GetPrivateEvent
import com.evritro.app.feature_stream_events.domain.RemovePromoter
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent
import com.evritro.app.feature_stream_events.domain.ValidateStreamInfo
import com.evritro.app.feature_stream_events.presenter.scheduled_event_update.UpdateScheduledStreamViewModel
import resources.ResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactory44: Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Every lookup uses no qualifier and no parameters, so each resolves the default binding
        // for its type; the argument list is positional and must stay aligned with the constructor
        // whenever its parameters are added or reordered.
        return UpdateScheduledStreamViewModel(
            scope.get(clazz = SavedStateHandle::class, qualifier = null, parameters = null),
            scope.get(clazz = GetPrivateEvent::class, qualifier = null, parameters = null),
            scope.get(clazz = UpdateStreamEvent::class, qualifier = null, parameters = null),
            scope.get(clazz = AddPromoter::class, qualifier = null, parameters = null),
            scope.get(clazz = RemovePromoter::class, qualifier = null, parameters = null),
            scope.get(clazz = ValidateStreamInfo::class, qualifier = null, parameters = null),
            scope.get(clazz = ResourceProvider::class, qualifier = null, parameters = null)
        )
    }

}
