/*
 * Fallback billing error for response codes that fromResponse does not match.
 */
package app.billing.state

import com.android.billingclient.api.BillingResult

data class UnknownError(
    val billingResult: BillingResult
) : BillingError
