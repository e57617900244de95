package app.billing.state

/**
 * A billing answer that carries no error.
 */
object BillingSuccess : BillingError
