package com.evritro.app.common.di

import com.evritro.app.feature_stream_events.domain.CreateStreamEvent
import com.evritro.app.feature_stream_events.domain.GetCategories
import com.evritro.app.feature_stream_events.domain.StreamEventsUseCase
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent
import com.evritro.app.feature_stream_events.presenter.public_event_create.CreatePublicStreamViewModel
import org.koin.core.scope.Scope
import resources.ResourceProvider

internal object CreatePublicStreamViewModelDefinition : Function2<Scope, Ob.a_2, CreatePublicStreamViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ob.a_2,
    ): CreatePublicStreamViewModel {

        val createStreamEvent: CreateStreamEvent = p1.b(null, CreateStreamEvent::class, null)
        val updateStreamEvent: UpdateStreamEvent = p1.b(null, UpdateStreamEvent::class, null)
        val streamEventsUseCase: StreamEventsUseCase = p1.b(null, StreamEventsUseCase::class, null)
        val getCategories: GetCategories = p1.b(null, GetCategories::class, null)
        val resourceProvider: ResourceProvider = p1.b(null, ResourceProvider::class, null)

        // Same first four arguments as the private-stream definition, without the payment
        // dependencies; ResourceProvider stays last.
        return CreatePublicStreamViewModel(
            createStreamEvent,
            updateStreamEvent,
            streamEventsUseCase,
            getCategories,
            resourceProvider
        )
    }
}
