package com.evritro.app.common.payments.google

import app.billing.state.InitialConnectionError
import app.billing.state.InitialConnectionSuccess
import app.billing.state.fromResponse
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * The billing connection's outcome: OK gives InitialConnectionSuccess, any other code an
 * InitialConnectionError with the mapped result. A lost connection is started again.
 */
class BillingConnectionListener(
    private val onResult: (Any) -> Unit,
    private val onDisconnected: () -> Unit,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        onResult(
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) InitialConnectionSuccess
            else InitialConnectionError(billingResult.fromResponse(null))
        )
    }

    override fun onBillingServiceDisconnected() {
        onDisconnected()
    }
}
