/*
 * Holds one product's identifier with its price and currency as plain strings.
 */
package billing

data class GoogleBillingProductItem(
    val productId: String,
    val price: String,
    val currency: String
)
