/*
 * Koin definition for SetCurrentUserBillingDetails that adds a ResourceProvider to the dispatcher
 * and PaymentsRepository pair resolved for the other billing use cases.
 */
package com.evritro.app.common.di

import resources.ResourceProvider
import com.evritro.app.feature_payments.data.local.PaymentsRepository
import com.evritro.app.feature_payments.domain.usecase.SetCurrentUserBillingDetails
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetCurrentUserBillingDetailsDefinition : Function2<Scope, ParametersHolder, SetCurrentUserBillingDetails> {
  /**
   * Resolves dispatcher, repository, then ResourceProvider in that order, and the first missing
   * registration throws before construction.
   */
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): SetCurrentUserBillingDetails =
    SetCurrentUserBillingDetails(
      applicationScope = scope.get<CoroutineDispatcher>(),
      repo = scope.get<PaymentsRepository>(),
      resourceProvider = scope.get<ResourceProvider>()
    )
}
