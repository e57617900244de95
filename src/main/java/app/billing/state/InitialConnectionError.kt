/*
 * Connection event wrapping whatever BillingError occurred on the initial connection.
 */
package app.billing.state

data class InitialConnectionError(val error: BillingError) : ConnectionEvent
