/*
 * Pairs an event and a product with the payment token from a purchase.
 */
package billing

data class TransactionDetails(val eventId: String, val productId: String, val paymentToken: String)
