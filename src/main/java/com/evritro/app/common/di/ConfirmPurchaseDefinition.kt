/*
 * Supplies ConfirmPurchase to Koin as a Function2 definition, which fits Koin's
 * Scope-with-parameters definition type; the CoroutineDispatcher it resolves is handed over under
 * the name applicationScope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_payments.data.local.PaymentsRepository
import com.evritro.app.feature_payments.domain.usecase.ConfirmPurchase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves CoroutineDispatcher before PaymentsRepository, following the argument order. Params are unused.
 */
internal object ConfirmPurchaseDefinition : Function2<Scope, ParametersHolder, ConfirmPurchase> {
  /**
   * Each invocation calls the constructor again; whether one instance is reused depends on how the
   * definition is registered.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ConfirmPurchase =
    ConfirmPurchase(
      applicationScope = scope.get<CoroutineDispatcher>(),
      repo = scope.get<PaymentsRepository>()
    )
}
