/*
 * Koin definition that builds a BillingDetailsValidator from a ResourceProvider resolved in the
 * calling scope, ignoring the parameters holder; a missing ResourceProvider registration makes the
 * lookup throw.
 */
package com.evritro.app.common.di

import resources.ResourceProvider
import billing.BillingDetailsValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BillingDetailsValidatorDefinition : Function2<Scope, ParametersHolder, BillingDetailsValidator> {
  override fun invoke(scope: Scope, params: ParametersHolder): BillingDetailsValidator =
    BillingDetailsValidator(
      resourceProvider = scope.get<ResourceProvider>()
    )
}
