/*
 * Koin definition function for CurrentUserBillingDetailsViewModel. Each call resolves three
 * unqualified dependencies from the scope, a getter use case, a validator and a setter use case,
 * and passes them in by name.
 */
package com.evritro.app.common.di

import billing.BillingDetailsValidator
import com.evritro.app.feature_payments.domain.usecase.GetCurrentUserBillingDetails
import com.evritro.app.feature_payments.domain.usecase.SetCurrentUserBillingDetails
import com.evritro.app.feature_payments.presenter.billing.CurrentUserBillingDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CurrentUserBillingDetailsViewModelFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Arguments are evaluated in the order written, so Koin resolves the getter, then the
        // validator, then the setter. If any type is unregistered, the call throws before the view
        // model is created.
        return CurrentUserBillingDetailsViewModel(
            getCurrentUserBillingDetails = p1.get(
                clazz = GetCurrentUserBillingDetails::class,
                qualifier = null
            ),
            billingDetailsValidator = p1.get(clazz = BillingDetailsValidator::class, qualifier = null),
            setCurrentUserBillingDetails = p1.get(
                clazz = SetCurrentUserBillingDetails::class,
                qualifier = null
            ),
        )
    }
}
