package app.billing.state

/**
 * A failed billing answer, as mapped from a response code by fromResponse or wrapping a thrown
 * exception.
 */
interface BillingError
