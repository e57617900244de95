// Stand-in for Play Billing's BillingClient: answers unpaid. It connects, lists the stand-in
// catalogue's products with their prices, holds no purchases, and every billing flow ends with
// BILLING_UNAVAILABLE and no purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

abstract class BillingClient {

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
        const val NETWORK_ERROR = 12
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    abstract val isReady: Boolean

    abstract fun startConnection(listener: BillingClientStateListener)

    abstract fun endConnection()

    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult

    abstract fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener)

    abstract fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener)

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient {
            val purchasesListener = requireNotNull(listener) { "Please provide a valid listener for purchases updates." }
            return StandInBillingClient(purchasesListener)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}

/** The products the stand-in store sells: id to (price in micros, formatted price). */
internal val STAND_IN_CATALOGUE: Map<String, Pair<Long, String>> = linkedMapOf(
    "event_ticket_01_99" to (1_990_000L to "$1.99"),
    "event_ticket_04_99" to (4_990_000L to "$4.99"),
    "event_ticket_09_99" to (9_990_000L to "$9.99"),
    "event_ticket_19_99" to (19_990_000L to "$19.99"),
)

private class StandInBillingClient(
    private val purchasesUpdatedListener: PurchasesUpdatedListener,
) : BillingClient() {

    private val handler = Handler(Looper.getMainLooper())
    private var connected = false

    override val isReady: Boolean get() = connected

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        // Connects at once and reports OK, unlike Play Billing, which binds to the Play Store
        // service and can fail.
        handler.post { listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")) }
    }

    override fun endConnection() {
        connected = false
    }

    // No purchase screen opens, unlike Play Billing. BILLING_UNAVAILABLE is returned and also
    // posted to the listener with null purchases.
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val unpaid = result(BillingResponseCode.BILLING_UNAVAILABLE, "Billing stand-in: payments are not available")
        handler.post { purchasesUpdatedListener.onPurchasesUpdated(unpaid, null) }
        return unpaid
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val details = params.productList.mapNotNull { product ->
            STAND_IN_CATALOGUE[product.productId]?.let { (micros, formatted) ->
                ProductDetails(product.productId, product.productType, micros, formatted, "USD")
            }
        }
        // Answers at once with only the catalogue's ids, priced in USD. Play Billing answers
        // asynchronously with the store's own products.
        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details)
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        // Always reports no purchases, where Play Billing returns those the user owns.
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), emptyList())
    }

    private fun result(code: Int, message: String) =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()
}
