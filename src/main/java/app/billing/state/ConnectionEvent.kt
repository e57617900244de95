package app.billing.state

/**
 * The outcome of the first connection to the billing service.
 */
interface ConnectionEvent
