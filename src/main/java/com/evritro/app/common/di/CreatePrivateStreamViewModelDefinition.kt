/*
 * Koin definition that builds a CreatePrivateStreamViewModel from eight scoped dependencies: the
 * stream-event create, update and list use cases, categories, the permitted-purchase-items and
 * billing-details use cases, the payment repository and a resource provider. Every value comes
 * from the scope; none is taken from the definition parameters. The values are passed positionally
 * in the order the constructor declares them.
 */
package com.evritro.app.common.di

import app.flags.PaymentRepository
import com.evritro.app.feature_payments.domain.usecase.GetCurrentUserBillingDetails
import com.evritro.app.feature_payments.domain.usecase.GetPermittedPurchaseItems
import com.evritro.app.feature_stream_events.domain.StreamEventsUseCase
import com.evritro.app.feature_stream_events.domain.CreateStreamEvent
import com.evritro.app.feature_stream_events.domain.GetCategories
import com.evritro.app.feature_stream_events.domain.UpdateStreamEvent
import com.evritro.app.feature_stream_events.presenter.private_event_create.CreatePrivateStreamViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider

internal object CreatePrivateStreamViewModelDefinition : Function2<Scope, ParametersHolder, CreatePrivateStreamViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CreatePrivateStreamViewModel {
        val createEventUseCase: CreateStreamEvent = p1.get(CreateStreamEvent::class)
        val updateStreamEvent: UpdateStreamEvent = p1.get(UpdateStreamEvent::class)
        val streamEventsUseCase: StreamEventsUseCase = p1.get(StreamEventsUseCase::class)
        val getCategories: GetCategories = p1.get(GetCategories::class)
        // The purchase, payment and billing dependencies are what this definition adds over the
        // public-stream one. That definition otherwise takes the same create, update, events,
        // categories and resources inputs.
        val getPermittedPurchaseItems: GetPermittedPurchaseItems =
            p1.get(GetPermittedPurchaseItems::class)
        val paymentRepository: PaymentRepository = p1.get(PaymentRepository::class)
        val getCurrentUserBilling: GetCurrentUserBillingDetails =
            p1.get(GetCurrentUserBillingDetails::class)
        val resourceProvider: ResourceProvider = p1.get(ResourceProvider::class)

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
