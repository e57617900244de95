/*
 * Confirms a purchase by handing the TransactionDetails to PaymentsRepository.confirmPurchase,
 * running the call on the injected dispatcher through withContext and returning its result.
 */
package com.evritro.app.feature_payments.domain.usecase

import billing.TransactionDetails
import com.evritro.app.feature_payments.data.local.PaymentsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ConfirmPurchase(
    private val context: CoroutineDispatcher,
    private val billingLocalDataSource: PaymentsRepository
) {
    suspend operator fun invoke(request: TransactionDetails) = withContext(context) {
        billingLocalDataSource.confirmPurchase(request)
    }
}
