package app.billing.state

/**
 * The ERROR code; neither the result nor the purchases are kept.
 */
object InternalBillingError : BillingError
