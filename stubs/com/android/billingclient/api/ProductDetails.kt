// Stand-in for Play Billing's ProductDetails: a one-time product with its price.
package com.android.billingclient.api

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    priceAmountMicros: Long,
    formattedPrice: String,
    priceCurrencyCode: String,
) {
    /**
     * Title and name give the id and description is empty; Play Billing reads them from the
     * product.
     */
    val title: String get() = productId
    val name: String get() = productId
    val description: String get() = ""

    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? =
        OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, priceCurrencyCode)

    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? = null

    class OneTimePurchaseOfferDetails internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
    )

    class SubscriptionOfferDetails internal constructor(
        val offerToken: String,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
    )
}
