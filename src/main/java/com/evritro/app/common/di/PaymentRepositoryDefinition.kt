package com.evritro.app.common.di

import resources.ResourceProvider
import app.flags.PaymentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentRepositoryDefinition : Function2<Scope, ParametersHolder, PaymentRepository> {
  override fun invoke(scope: Scope, params: ParametersHolder): PaymentRepository {
    // The provider is resolved but not handed to the instance.
    scope.get<ResourceProvider>()
    // A missing ResourceProvider registration still makes this definition throw before
    // construction.
    return PaymentRepository()
  }
}
