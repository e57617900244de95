/*
 * Purchase event carrying a BillingError, so failures travel with other purchase events.
 */
package app.billing.state

data class PurchaseError(val error: BillingError) : PurchaseEvent
