/*
 * Billing error for item-level failures, keeping the BillingResult and possibly-null purchases.
 */
package app.billing.state

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchaseQueueError(
    val billingResult: BillingResult,
    val purchases: List<Purchase>?
) : BillingError
