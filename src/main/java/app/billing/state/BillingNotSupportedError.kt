/*
 * Billing error for an unsupported feature, keeping the client's BillingResult.
 */
package app.billing.state

import com.android.billingclient.api.BillingResult

data class BillingNotSupportedError(
    val billingResult: BillingResult
) : BillingError
