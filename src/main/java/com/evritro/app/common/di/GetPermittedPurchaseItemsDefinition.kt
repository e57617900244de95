/*
 * Supplies GetPermittedPurchaseItems to Koin as a Function2 definition that takes all its
 * dependencies from the scope it is invoked with.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_payments.data.local.PaymentsRepository
import com.evritro.app.feature_payments.domain.usecase.GetPermittedPurchaseItems
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Same two lookups as GetCurrentUserBillingDetailsDefinition: CoroutineDispatcher as applicationScope, then
 * PaymentsRepository.
 */
internal object GetPermittedPurchaseItemsDefinition : Function2<Scope, ParametersHolder, GetPermittedPurchaseItems> {
  /**
   * The parameters holder is never read, so values passed at the injection site do not change the
   * result, and each invocation calls the constructor again.
   */
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): GetPermittedPurchaseItems =
    GetPermittedPurchaseItems(
      applicationScope = scope.get<CoroutineDispatcher>(),
      repo = scope.get<PaymentsRepository>()
    )
}
