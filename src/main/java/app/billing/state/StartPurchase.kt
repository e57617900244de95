/*
 * Purchase event for starting a purchase, carrying only the returned BillingResult.
 */
package app.billing.state

import com.android.billingclient.api.BillingResult

data class StartPurchase(val billingResult: BillingResult) : PurchaseEvent
