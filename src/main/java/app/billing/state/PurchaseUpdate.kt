/*
 * Purchase event relaying a BillingResult together with its purchases, which may be null.
 */
package app.billing.state

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchaseUpdate(
    val billingResult: BillingResult,
    val purchases: List<Purchase>?
) : PurchaseEvent
