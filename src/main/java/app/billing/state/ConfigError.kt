/*
 * Billing error keeping the BillingResult plus any purchases, which may be null.
 */
package app.billing.state

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class ConfigError(
    val billingResult: BillingResult,
    val purchases: List<Purchase>?
) : BillingError
