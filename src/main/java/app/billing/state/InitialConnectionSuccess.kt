package app.billing.state

/**
 * The billing service answered OK to the first connection.
 */
object InitialConnectionSuccess : ConnectionEvent
