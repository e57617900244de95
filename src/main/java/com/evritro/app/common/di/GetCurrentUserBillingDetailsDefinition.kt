/*
 * Koin definition that builds GetCurrentUserBillingDetails from a CoroutineDispatcher, passed as
 * applicationScope, and a PaymentsRepository, both taken from the calling scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_payments.data.local.PaymentsRepository
import com.evritro.app.feature_payments.domain.usecase.GetCurrentUserBillingDetails
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentUserBillingDetailsDefinition : Function2<Scope, ParametersHolder, GetCurrentUserBillingDetails> {
  /**
   * Params are unused; the dispatcher is resolved before the repository, so a missing dispatcher
   * fails first.
   */
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): GetCurrentUserBillingDetails =
    GetCurrentUserBillingDetails(
      applicationScope = scope.get<CoroutineDispatcher>(),
      repo = scope.get<PaymentsRepository>()
    )
}
