/*
 * Loads purchasable products and their billing details into UI state, starts billing purchases,
 * and confirms finished purchases for the signed-in user. On creation it reprocesses purchases
 * billing already knows about, then loads prices; both run in separate coroutines, so neither
 * waits for the other. A purchase is started by initiatePurchase, which resolves the user and
 * launches a job that collects billing states, logs analytics and hands each state to
 * PaymentEventCollector. handlePurchase checks pending state and account ownership before
 * confirmPurchase, which sends a success or error event. Price lookups read the product pairs held
 * in state.purchaseItems.
 */
package com.evritro.app.feature_payments.presenter.payment

import analytics.AnalyticsHolder as AnalyticsLogger
import android.app.Activity
import android.app.Application
import android.os.Bundle
import billing.TransactionDetails
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.evritro.app.common.payments.google.PaymentsMediator
import com.evritro.app.common.utils.flatMapConcat as combineResults
import com.evritro.app.feature_payments.domain.usecase.GetPermittedPurchaseItems
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_payments.domain.usecase.ConfirmPurchase
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import app.profile.state.BaseViewModel
import androidx.annotation.StringRes
import com.evritro.app.R
import resources.ResourceProvider
import kotlinx.coroutines.flow.onEach
import payments.PaymentsUiState
import payments.PurchaseSuccessEvent
import payments.UnfinishedPurchaseEvent
import app.billing.state.PurchaseUpdate as PurchaseDone
import app.billing.state.PurchaseError
import app.billing.state.StartPurchase
import app.billing.state.UserCancellationError

open class PaymentsViewModel(
    private val billingRepository: PaymentsMediator,
    private val getProductsUseCase: GetPermittedPurchaseItems,
    private val purchaseUseCase: ConfirmPurchase,
    private val getCurrentUserProfileUseCase: GetCurrentUserProfile,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel<PaymentsUiState, PurchaseEvent>(PaymentsUiState()) {

    /**
     * Job collecting the current purchase flow; initiatePurchase cancels it before replacing it,
     * so only one flow is collected at a time.
     */
    private var navigator: Job? = null

    init {
        handlePendingPurchases()
        fetchPrices()
    }

    fun fetchPrices() {
        launchCoroutine {
            val productsResult = getProductsUseCase()

            // Pairs the loaded products with the billing details of their ids
            combineResults({ products ->
                billingRepository.getBillingProductsList(products.map { it.productId })
            }, productsResult)
                .onSuccess { (products, productDetails) ->
                    setState(PaymentsUiState(
                        purchaseItems = productDetails.mapNotNull { detail ->
                            val prodData = products.find { it.productId == detail.productId }
                            // Details with no matching product are dropped, and the list keeps the
                            // order of productDetails.
                            prodData?.let { it to detail }
                        }
                    ))
                }
                .onFailure {
                    // Failure replaces the whole state with no items and the failure's message, or
                    // a fixed text when the message is null.
                    setState(
                        PaymentsUiState(emptyList(), false, it.message ?: "Unknown error"))
                }
        }
    }

    fun checkUnfinishedPurchaseFor(productId: String) {
        launchCoroutine {
            // An event is always sent: a one-element list when any pending purchase contains the
            // id, otherwise an empty list.
            if (checkUnfinishedPurchase(productId)) {
                sendEvent(UnfinishedPurchaseEvent(listOf(productId)))
            } else {
                sendEvent(UnfinishedPurchaseEvent(emptyList()))
            }
        }
    }

    private suspend fun checkUnfinishedPurchase(productId: String): Boolean {
        return billingRepository.getPendingPurchases().any { it.products.contains(productId) }
    }

    fun initiatePurchase(
        activity: Activity,
        productId: String,
        offerId: String
    ) {
        launchCoroutine {
            withCurrentUser({
                navigator?.cancel()

                // The previous job is cancelled first so its states can no longer reach the
                // collector after the new purchase starts.
                navigator = makePurchase(activity, productId, offerId, it)
            }, onError = {
                emitPurchaseError(offerId, "ped_00")
            })
        }
    }

    private fun makePurchase(
        activity: Activity,
        productId: String,
        offerId: String,
        userId: String
    ): Job = launchCoroutine {
        // The returned job runs until this flow completes or navigator is cancelled.
        billingRepository.makePurchase(activity, productId, offerId, userId)
            .onEach { state ->
                when (state) {
                    is StartPurchase -> {
                        // Read from current state, so it is null until fetchPrices has filled
                        // purchaseItems.
                        val price = getPriceByProductId(productId)

                        AnalyticsLogger.firebaseAnalytics.logEvent(
                            FirebaseAnalytics.Event.ADD_TO_CART,
                            Bundle().apply {
                                putString(FirebaseAnalytics.Param.ITEM_ID, offerId)
                                putDouble(FirebaseAnalytics.Param.VALUE, price?.toDoubleOrNull() ?: 0.0)
                                putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                            }
                        )

                    }

                    is PurchaseError -> {

                        val error = state.error
                        when (error) {
                            is UserCancellationError -> {
                                val price = getPriceByProductId(productId)

                                AnalyticsLogger.firebaseAnalytics.logEvent(
                                    FirebaseAnalytics.Event.REMOVE_FROM_CART,
                                    Bundle().apply {
                                        putString(FirebaseAnalytics.Param.ITEM_ID, offerId)
                                        putDouble(FirebaseAnalytics.Param.VALUE, price?.toDoubleOrNull() ?: 0.0)
                                        putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                                    }
                                )

                            }

                            else -> {

                            }
                        }
                    }

                    is PurchaseDone -> {

                    }
                }
            }
            .collect(PaymentEventCollector(this@PaymentsViewModel))
    }

    /**
     * Returns null when no loaded item has this id, and an empty string when the item has no
     * usable price.
     */
    open fun getPriceByProductId(productId: String): String? {
        return state.purchaseItems.find { it.second.productId == productId }?.let {
            getPrice(it.second)
        }
    }

    /**
     * Null or empty subscription offers fall back to the one-time price. Otherwise the first
     * offer's last paid phase wins: phases of 0, 990000 and 4990000 micros give the third phase's
     * price. When every phase is free, the result is empty.
     */
    open fun getPrice(productDetail: ProductDetails?): String {
        return if (productDetail == null) {
            ""
        } else {
            val offers = productDetail.subscriptionOfferDetails
            if (offers?.isEmpty() != false) {
                productDetail.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
            } else {
                offers[0].pricingPhases.pricingPhaseList
                    .findLast { it.priceAmountMicros > 0 }
                    ?.formattedPrice ?: ""
            }
        }
    }

    fun emitError(msg: String) {
        // Sent with no event id, and with the given text as the message.
        sendEvent(com.evritro.app.feature_payments.presenter.payment.PurchaseError(null, Throwable(msg)))
    }

    /**
     * errorCode is formatted into the same localized resource string, whether a caller passes a
     * short code or a full sentence.
     */
    fun emitPurchaseError(rawMessage: String?, errorCode: String) {
        // The error is tagged with the event id, and its code is shown so support can trace the
        // failure.
        sendEvent(com.evritro.app.feature_payments.presenter.payment.PurchaseError(rawMessage, Exception(resourceProvider.getString(R.string.payments_error_generic_message, errorCode))))
    }

    fun handlePendingPurchases() {
        launchCoroutine {
            // Purchases are handled one after another in this coroutine, though each confirmation
            // launches its own coroutine.
            val purchasedProducts = billingRepository.purchasesList()

            for (purchase in purchasedProducts) {
                handlePurchase(purchase)
            }
        }
    }

    suspend fun handlePurchase(purchase: Purchase?) {
        // eventId comes from the profile identifier and accountId from the account identifier;
        // only accountId is compared with the user.
        val eventId = purchase?.accountIdentifiers?.obfuscatedProfileId
        val accountId = purchase?.accountIdentifiers?.obfuscatedAccountId
        // Only the first product of a purchase is confirmed.
        val productId = purchase?.products?.first()

        withCurrentUser({ currentUserId ->
            if (purchase?.purchaseState == Purchase.PurchaseState.PENDING) {
                emitPurchaseError(
                    eventId,
                    "Transaction is pending. Please refer to your payments provider's instructions to finish transaction."
                )
            } else if (accountId != null && accountId == currentUserId) {
                if (productId != null && eventId != null) {
                    // purchase is non-null here because accountId, read through it, is non-null.
                    confirmPurchase(eventId, productId, purchase!!.purchaseToken)
                } else {
                    emitPurchaseError(eventId, "Purchase Error. Code 79.")
                }
            } else {
                // Reached when the account identifier is missing or belongs to a different user.
                emitPurchaseError(eventId, "Purchase Error. Code 75.")
            }
        }, onError = {
            emitPurchaseError(eventId, "ped_05")
        })
    }

    private fun confirmPurchase(eventId: String, productId: String, purchaseToken: String) {
        // Loading is set before the coroutine starts so the UI reflects it at once.
        setLoading(true)

        launchCoroutine {
            // A false result is reported as ped_06, and a thrown failure as ped_07.
            purchaseUseCase(TransactionDetails(eventId, productId, purchaseToken))
                .onSuccess { success ->
                    if (success) {
                        val price = getPriceByProductId(productId)
                        AnalyticsLogger.firebaseAnalytics.logEvent(
                            FirebaseAnalytics.Event.PURCHASE,
                            Bundle().apply {
                                // The item id logged here is the event id, unlike the offer id
                                // logged for cart events.
                                putString(FirebaseAnalytics.Param.ITEM_ID, eventId)
                                putDouble(
                                    FirebaseAnalytics.Param.VALUE,
                                    price?.toDoubleOrNull() ?: 0.0
                                )
                                putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                            })

                        sendEvent(PurchaseSuccessEvent(eventId))
                    } else {
                        emitPurchaseError(eventId, "ped_06")
                    }
                }.onFailure {
                    it.printStackTrace()
                    emitPurchaseError(eventId, "ped_07")
                }
        }
    }

    private fun setLoading(loading: Boolean) {
        // copy changes only the loading flag and keeps the loaded items.
        mutateState { it.copy(loading = loading) }
    }

    /**
     * Resolves the signed-in user's id and passes it to [onUser], or the failure to [onError].
     */
    suspend fun withCurrentUser(onUser: (String) -> Unit, onError: (Throwable) -> Unit) {
        getActiveUser()
            .onSuccess(onUser)
            .onFailure(onError)
    }

    /**
     * Returns the Job so that callers like makePurchase can hold and cancel it.
     */
    private fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

    private suspend fun getActiveUser(): Result<String> =
        getCurrentUserProfileUseCase().map { it.bio.id }

    fun emitResourceError(@StringRes resErrorMessage: Int) {
        sendEvent(com.evritro.app.feature_payments.presenter.payment.PurchaseError(null, Exception(resourceProvider.getString(resErrorMessage))))
    }

    /**
     * Dots become commas on both sides, so "4.99" matches a product price of "4,99"; the first
     * match wins.
     */
    fun findProductIdByPrice(priceInUsd: String): String? {
        return state.purchaseItems
            .firstOrNull { it.first.price.replace(".", ",") == priceInUsd.replace(".", ",") }
            ?.second
            ?.productId
    }

    /**
     * Returns null when no item has this id; otherwise the requested id paired with the formatted
     * price from getPrice.
     */
    fun getProductPrice(productId: String?) = state.purchaseItems
        .firstOrNull { it.second.productId == productId }
        ?.second
        ?.let { ProductInfo(productId, getPrice(it)) }
}
