/*
 * Billing error wrapping a thrown exception instead of a BillingResult.
 */
package app.billing.state

data class CommonError(val throwable: Throwable) : BillingError
