/*
 * Fetches the permitted purchase items from PaymentsRepository, running the call on the injected
 * dispatcher via withContext and returning the repository's result as is.
 */
package com.evritro.app.feature_payments.domain.usecase

import com.evritro.app.feature_payments.data.local.PaymentsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetPermittedPurchaseItems(
    private val context: CoroutineDispatcher,
    private val billingLocalDataSource: PaymentsRepository
) {
    suspend operator fun invoke() = withContext(context) {
        billingLocalDataSource.getPermittedPurchaseItems()
    }
}
