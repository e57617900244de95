package app.billing.state

/**
 * The product asked for is not sold.
 */
object ItemUnavailableError : BillingError
