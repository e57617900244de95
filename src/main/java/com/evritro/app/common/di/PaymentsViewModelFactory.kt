/*
 * Koin definition function that wires PaymentsViewModel to the PaymentsMediator, the
 * permitted-items and confirmation use cases, the current-profile use case and a ResourceProvider,
 * each resolved from the scope without a qualifier.
 */
package com.evritro.app.common.di

import com.evritro.app.common.payments.google.PaymentsMediator
import com.evritro.app.feature_payments.domain.usecase.ConfirmPurchase
import com.evritro.app.feature_payments.domain.usecase.GetPermittedPurchaseItems
import com.evritro.app.feature_payments.presenter.payment.PaymentsViewModel
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider

object PaymentsViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Lookups run top to bottom as written. If any type is missing, Koin throws and the later
        // get calls never run.
        return PaymentsViewModel(
            paymentsMediator = p1.get(clazz = PaymentsMediator::class, qualifier = null),
            getPermittedPurchaseItems = p1.get(
                clazz = GetPermittedPurchaseItems::class,
                qualifier = null
            ),
            confirmPurchase = p1.get(clazz = ConfirmPurchase::class, qualifier = null),
            getCurrentUserProfile = p1.get(clazz = GetCurrentUserProfile::class, qualifier = null),
            resourceProvider = p1.get(clazz = ResourceProvider::class, qualifier = null),
        )
    }
}
