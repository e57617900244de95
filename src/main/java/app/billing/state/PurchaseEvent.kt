package app.billing.state

/**
 * What the billing client reports while a purchase runs: its start, its updates and its errors.
 */
interface PurchaseEvent
