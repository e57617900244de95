/*
 * Generic billing error that keeps the BillingResult reported by the client.
 */
package app.billing.state

import com.android.billingclient.api.BillingResult

data class CommonBillingError(
    val billingResult: BillingResult
) : BillingError
