package com.evritro.app.common.di

import app.flags.PaymentRepository
import com.evritro.app.feature_payments.domain.usecase.GetCurrentUserBillingDetails
import com.evritro.app.feature_payments.domain.usecase.GetPermittedPurchaseItems
import com.evritro.app.feature_stream_events.domain.StreamEventsUseCase
import com.evritro.app.feature_stream_events.domain.CreateStreamEvent
import com.evritro.app.feature_stream_events.domain.GetCategories
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent
import com.evritro.app.feature_stream_events.presenter.private_event_create.CreatePrivateStreamViewModel
import org.koin.core.scope.Scope
import resources.ResourceProvider

internal object CreatePrivateStreamViewModelDefinition : Function2<Scope, Ob.a_2, CreatePrivateStreamViewModel> {
    override fun invoke(
        p1: Scope,
        p2: Ob.a_2,
    ): CreatePrivateStreamViewModel {
        val createEventUseCase: CreateStreamEvent = p1.b(null, CreateStreamEvent::class, null)
        val updateStreamEvent: UpdateStreamEvent = p1.b(null, UpdateStreamEvent::class, null)
        val streamEventsUseCase: StreamEventsUseCase = p1.b(null, StreamEventsUseCase::class, null)
        val getCategories: GetCategories = p1.b(null, GetCategories::class, null)
        val getPermittedPurchaseItems: GetPermittedPurchaseItems =
            p1.b(null, GetPermittedPurchaseItems::class, null)
        val paymentRepository: PaymentRepository = p1.b(null, PaymentRepository::class, null)
        val getCurrentUserBilling: GetCurrentUserBillingDetails =
            p1.b(null, GetCurrentUserBillingDetails::class, null)
        val resourceProvider: ResourceProvider = p1.b(null, ResourceProvider::class, null)

        // The first four arguments follow the same order as in
        // CreatePublicStreamViewModelDefinition. The three payment dependencies sit between them
        // and ResourceProvider, which comes last in both.
        return CreatePrivateStreamViewModel(
            createEventUseCase,
            updateStreamEvent,
            streamEventsUseCase,
            getCategories,
            getPermittedPurchaseItems,
            paymentRepository,
            getCurrentUserBilling,
            resourceProvider
        )
    }
}
