/*
 * Koin definition that builds a CreatePublicStreamViewModel from five scoped dependencies: the
 * create, update and list stream-event use cases, the categories lookup and a resource provider.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_stream_events.domain.CreateStreamEvent
import com.evritro.app.feature_stream_events.domain.GetCategories
import com.evritro.app.feature_stream_events.domain.StreamEventsUseCase
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent
import com.evritro.app.feature_stream_events.presenter.public_event_create.CreatePublicStreamViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider

internal object CreatePublicStreamViewModelDefinition : Function2<Scope, ParametersHolder, CreatePublicStreamViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CreatePublicStreamViewModel {

        val createStreamEvent: CreateStreamEvent = p1.get(CreateStreamEvent::class)
        val updateStreamEvent: UpdateStreamEvent = p1.get(UpdateStreamEvent::class)
        val streamEventsUseCase: StreamEventsUseCase = p1.get(StreamEventsUseCase::class)
        val getCategories: GetCategories = p1.get(GetCategories::class)
        val resourceProvider: ResourceProvider = p1.get(ResourceProvider::class)

        // Arguments are positional, so the order here must track the constructor. A lookup that
        // finds no definition throws before the view model is constructed.
        return CreatePublicStreamViewModel(
            createStreamEvent,
            updateStreamEvent,
            streamEventsUseCase,
            getCategories,
            resourceProvider
        )
    }
}
