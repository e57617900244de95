package com.evritro.app.feature_payments.presenter.payment

import app.analytics.AnalyticsLogger
import android.app.Activity
import android.app.Application
import android.os.Bundle
import billing.TransactionDetails
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.evritro.app.common.payments.google.BillingRepository
import com.evritro.app.common.utils.combineResults
import com.evritro.app.feature_payments.domain.usecase.GetProductsUseCase
import com.evritro.app.feature_payments.domain.usecase.GetPurchasedProductsUseCase
import com.evritro.app.feature_payments.domain.usecase.PurchaseUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import payments.PaymentsUiState
import payments.PurchaseSuccessEvent
import payments.UnfinishedPurchaseEvent
import purchase.PurchaseDone
import app.billing.state.PurchaseError
import app.billing.state.StartPurchase
import app.billing.state.UserCancellationError

open class PaymentsViewModel(
    application: Application,
    private val billingRepository: BillingRepository,
    private val getProductsUseCase: GetProductsUseCase,
    private val getPurchasedProductsUseCase: GetPurchasedProductsUseCase,
    private val purchaseUseCase: PurchaseUseCase
) : AmbassadorsStateHolder<PaymentsUiState, Any>(application) {

    override val store: CloudMessage<PaymentsUiState> = CloudMessage(PaymentsUiState())

    private var navigator: Job? = null

    init {
        // Both calls launch separately, so a pending purchase may be confirmed before prices load;
        // the price lookup then returns null and analytics log 0.0.
        handlePendingPurchases()
        fetchPrices()
    }

    fun fetchPrices() {
        launchCoroutine {
            val productsResult = getProductsUseCase()

            // Pairs the loaded products with the billing details of their ids
            combineResults({ products ->
                billingRepository.getBillingProducts(products.map { it.productId })
            }, productsResult)
                .onSuccess { (products, productDetails) ->
                    store.stateFlow.value = PaymentsUiState(
                        purchaseItems = productDetails.mapNotNull { detail ->
                            val prodData = products.find { it.productId == detail.productId }
                            // Billing details with no matching loaded product are dropped by
                            // mapNotNull, so the list holds only products known to both sources.
                            prodData?.let { it to detail }
                        }
                    )
                }
                .onFailure {
                    // A failure replaces the whole state, clearing previously loaded items.
                    store.stateFlow.value =
                        PaymentsUiState(emptyList(), false, it.message ?: "Unknown error")
                }
        }
    }

    fun checkIfThereIsUnfinishedPurchaseFor(productId: String) {
        launchCoroutine {
            if (checkUnfinishedPurchase(productId)) {
                // An empty list signals that no unfinished purchase exists for the product.
                sendEvent(UnfinishedPurchaseEvent(listOf(productId)))
            } else {
                sendEvent(UnfinishedPurchaseEvent(emptyList()))
            }
        }
    }

    private suspend fun checkUnfinishedPurchase(productId: String): Boolean {
        return billingRepository.getPurchasedPurchases().any { it.products.contains(productId) }
    }

    fun initiatePurchase(
        activity: Activity,
        productId: String,
        offerId: String
    ) {
        launchCoroutine {
            withCurrentUser({
                // A new purchase cancels the previous purchase flow's collection, so only one flow
                // reports states at a time.
                navigator?.cancel()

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
        // State handling here only logs analytics; the states themselves are passed on to
        // PurchaseStateCollector.
        billingRepository.makePurchase(activity, productId, offerId, userId)
            .onEach { state ->
                when (state) {
                    is StartPurchase -> {
                        val price = getPriceByProductId(productId)

                        AnalyticsLogger.firebaseAnalytics.logEvent(
                            FirebaseAnalytics.Event.ADD_TO_CART,
                            Bundle().apply {
                                putString(FirebaseAnalytics.Param.ITEM_ID, offerId)
                                // The formatted price may not parse as a number, and a missing or
                                // unparseable price is logged as 0.0.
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
            .collect(PurchaseStateCollector(this@PaymentsViewModel))
    }

    open fun getPriceByProductId(productId: String): String? {
        // Returns null while the product's details are not in the loaded items.
        return store.value.purchaseItems.find { it.second.productId == productId }?.let {
            getPrice(it.second)
        }
    }

    open fun getPrice(productDetail: ProductDetails?): String {
        return if (productDetail == null) {
            ""
        } else {
            val offers = productDetail.subscriptionOfferDetails
            // A null or empty subscription offer list means a one-time product, so the one-time
            // offer price is used; with neither present the result is an empty string.
            if (offers?.isEmpty() != false) {
                productDetail.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
            } else {
                // Only the first subscription offer is read, and its last phase with a non-zero
                // price wins, so free trial phases are skipped: phases of 0, 0.99 and 4.99 give
                // the 4.99 formatted price.
                offers[0].pricingPhases.pricingPhaseList
                    .findLast { it.priceAmountMicros > 0 }
                    ?.formattedPrice ?: ""
            }
        }
    }

    fun emitError(msg: String) {
        this.error.sendError(Throwable(msg))
    }

    fun emitPurchaseError(offerId: String?, errorId: String) {
        // The offer id and error id are embedded so support can trace the failure; a null offer id
        // prints as null.
        emitError("Произошла ошибка. Если проблема повторилась, пожалуйста, напишите сообщение @example_support в чате Оплата и ошибки или в Телефон тех. поддержки указав номер ошибки: $offerId, $errorId. Спасибо за понимание!")
    }

    fun handlePendingPurchases() {
        launchCoroutine {
            val purchasedProducts = billingRepository.getPurchasedPurchases()

            for (purchase in purchasedProducts) {
                handlePurchase(purchase)
            }
        }
    }

    suspend fun handlePurchase(purchase: Purchase?) {
        // The profile id stored on the purchase serves as the event id for confirmation, analytics
        // and error reports.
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
                    // Purchase is non-null here because accountId was read from it.
                    confirmPurchase(eventId, productId, purchase!!.purchaseToken)
                } else {
                    emitPurchaseError(eventId, "Purchase Error. Code 79.")
                }
            } else {
                emitPurchaseError(eventId, "Purchase Error. Code 75.")
            }
        }, onError = {
            emitPurchaseError(eventId, "ped_05")
        })
    }

    private fun confirmPurchase(eventId: String, productId: String, purchaseToken: String) {
        // Loading is raised before the confirmation request starts.
        setLoading(true)

        launchCoroutine {
            purchaseUseCase(TransactionDetails(eventId, productId, purchaseToken))
                .onSuccess { success ->
                    if (success) {
                        val price = getPriceByProductId(productId)
                        AnalyticsLogger.firebaseAnalytics.logEvent(
                            FirebaseAnalytics.Event.PURCHASE,
                            Bundle().apply {
                                putString(FirebaseAnalytics.Param.ITEM_ID, eventId)
                                putDouble(
                                    FirebaseAnalytics.Param.VALUE,
                                    price?.toDoubleOrNull() ?: 0.0
                                )
                                putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                            })

                        // The success event is sent only after the backend confirms the
                        // transaction with true.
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
}
