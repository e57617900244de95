// Stand-in for Play Billing's billing-ktx suspend extensions and their result holders.
package com.android.billingclient.api

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>,
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    var answer: ProductDetailsResult? = null
    /**
     * Unlike billing-ktx, this never suspends for the callback; answer is read at once.
     */
    queryProductDetailsAsync(params) { billingResult, list -> answer = ProductDetailsResult(billingResult, list) }
    return answer!!
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    var answer: PurchasesResult? = null
    queryPurchasesAsync(params) { billingResult, list -> answer = PurchasesResult(billingResult, list) }
    return answer!!
}
