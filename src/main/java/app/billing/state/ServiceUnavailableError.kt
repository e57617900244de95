package app.billing.state

/**
 * Disconnection, network and service-unavailable codes; the result is not kept.
 */
object ServiceUnavailableError : BillingError
