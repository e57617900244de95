/*
 * Billing error for a user-cancelled flow, keeping the BillingResult and possibly-null purchases.
 */
package app.billing.state

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class UserCancellationError(
    val billingResult: BillingResult,
    val purchases: List<Purchase>?
) : BillingError
