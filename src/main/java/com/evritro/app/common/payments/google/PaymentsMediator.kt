/*
 * Wraps a Google Play Billing client so that purchases and their outcomes reach callers as a flow
 * of events. Purchase-update callbacks, connection events and the result of starting a purchase
 * are all pushed into one unbounded channel. A coroutine started at construction forwards that
 * channel into a shared flow, which makePurchase subscribes to before it kicks off the purchase.
 * Queries for product details and existing purchases run on the IO dispatcher and report failure
 * through Result or the raw query result.
 */
package com.evritro.app.common.payments.google

import android.app.Activity
import android.content.Context
import app.billing.state.CommonError
import app.billing.state.PurchaseUpdate
import app.billing.state.PurchaseError
import app.billing.state.PurchaseEvent
import app.billing.state.StartPurchase
import app.billing.state.fromResponse
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scope.DefaultCoroutineScope
import timber.log.Timber

/**
 * Connects service via Google Play Billing
 */
class PaymentsMediator(applicationContext: Context) {

    /**
     * Assigned inside the coroutine launched by startListenBillingEvents, not directly by the
     * constructor; with no replay, events emitted while nobody collects are not kept for later
     * subscribers.
     */
    lateinit var googleBillingPaymentsEventSharedFlow: MutableSharedFlow<Any>

    /**
     * Unlimited capacity lets the billing callbacks and startPurchase hand off events with trySend
     * without suspending.
     */
    private val eventChannel =
        Channel<Any>(Channel.UNLIMITED, BufferOverflow.DROP_OLDEST)

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        Timber.d("PURCHASE UPDATED => $billingResult || " + (purchases ?: "empty purchase object"))
        // Response code OK becomes a PurchaseUpdate carrying the purchases, which may be null; any
        // other code becomes a PurchaseError built from the result and purchases, and that error
        // is what ends a makePurchase flow.
        eventChannel.trySend(if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) PurchaseUpdate(billingResult, purchases) else PurchaseError(billingResult.fromResponse(purchases)))
    }

    /**
     * Connection events are routed into the same channel, and startConnection is handed over as a
     * callback.
     */
    private val billingListener =
        BillingConnectionListener({ eventChannel.trySend(it) }, ::startConnection)

    private lateinit var billingClient: BillingClient

    init {
        // Started before the client is built and connected so the channel already has a consumer
        // before any billing callback can fire.
        startListenBillingEvents()
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        startConnection()
    }

    /**
     * Forwards everything sent to the event channel into the shared flow
     */
    private fun startListenBillingEvents() {
        DefaultCoroutineScope().launch {
            googleBillingPaymentsEventSharedFlow = MutableSharedFlow()
            // Each channel event is taken once by this single collector, and emit suspends until
            // current subscribers of the shared flow receive it.
            eventChannel.receiveAsFlow().collect { event ->
                googleBillingPaymentsEventSharedFlow.emit(event)
            }
        }
    }

    private suspend fun startPurchase(
        activity: Activity,
        storeItemId: String,
        eventId: String,
        userId: String
    ) {
        // A failed product query skips the mapping and launch steps and lands in onFailure;
        // mapCatching also turns an exception thrown by launchBillingFlow into a failure. Each
        // found product gets one ProductDetailsParams, the user id is sent as the account id and
        // the event id as the profile id.
        getBillingProductsList(listOf(storeItemId))
            .map { productDetailsList ->
                productDetailsList.map { productDetails ->
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                }
            }
            .map { productDetailsParamsList ->
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(userId)
                    .setObfuscatedProfileId(eventId)
                    .build()
            }
            .mapCatching { billingFlowParams -> launchBillingFlow(activity, billingFlowParams) }
            .fold(
                onSuccess = { billingResult -> eventChannel.trySend(StartPurchase(billingResult)) },
                onFailure = { throwable -> eventChannel.trySend(PurchaseError(CommonError(throwable))) }
            )
    }

    /**
     * Obtain billing available products
     */
    suspend fun getBillingProductsList(productIds: List<String>): Result<List<ProductDetails>> {
        // Every id is queried as an in-app product, so ids of any other product type are not
        // requested.
        val productList = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val productDetailsResult = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
            .let { params ->
                withContext(Dispatchers.IO) {
                    billingClient.queryProductDetails(params)
                }
            }

        val billingResult = productDetailsResult.billingResult
        // With code OK but a null or empty details list the result is a failure with the message
        // "Purchase list is empty"; any other code yields a failure carrying the billing debug
        // message.
        return if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val productDetailsList = productDetailsResult.productDetailsList
            if (productDetailsList.isNullOrEmpty()) Result.failure(Exception("Purchase list is empty"))
            else Result.success(productDetailsList)
        } else {
            Result.failure(Exception(billingResult.debugMessage))
        }
    }

    /**
     * Keeps only purchases whose state is PURCHASED from the current in-app purchase query.
     */
    suspend fun getNotAcknowledgedPurchases(): List<Purchase> =
        purchasesList().filter { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED }

    /**
     * Keeps only purchases still in the PENDING state.
     */
    suspend fun getPendingPurchases(): List<Purchase> =
        purchasesList().filter { purchase -> purchase.purchaseState == Purchase.PurchaseState.PENDING }

    /**
     * Returns the client's immediate result for showing the purchase screen; the purchase outcome
     * itself arrives later through purchasesUpdatedListener.
     */
    fun launchBillingFlow(
        activity: Activity,
        params: BillingFlowParams
    ): BillingResult = billingClient.launchBillingFlow(activity, params)

    /**
     * Starts the purchase once subscribed and emits the resulting purchase events
     */
    fun makePurchase(
        activity: Activity,
        storeItemId: String,
        eventId: String,
        userId: String
    ): Flow<PurchaseEvent> =
        googleBillingPaymentsEventSharedFlow.asSharedFlow()
            .onSubscription { startPurchase(activity, storeItemId, eventId, userId) }
            .transformWhile { event -> emit(event); event !is PurchaseError }
            .filterIsInstance(PurchaseEvent::class)
            .filter { event -> event !is StartPurchase }

    suspend fun purchasesList(): List<Purchase> {
        val purchasesResult = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
            .let { params ->
                withContext(Dispatchers.IO) {
                    billingClient.queryPurchasesAsync(params)
                }
            }
        // The list is returned without checking the query's response code.
        return purchasesResult.purchasesList
    }

    /**
     * Service connection
     */
    fun startConnection() {
        // Connection results go to billingListener, which also received this method as a callback
        // at construction.
        billingClient.startConnection(billingListener)
    }
}
