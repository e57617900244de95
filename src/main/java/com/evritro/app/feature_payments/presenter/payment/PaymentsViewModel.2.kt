package com.evritro.app.feature_payments.presenter.payment

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import app.profile.state.BaseViewModel
import com.android.billingclient.api.Purchase
import com.evritro.app.R
import com.evritro.app.common.payments.google.PaymentsMediator
import com.evritro.app.feature_payments.domain.usecase.ConfirmPurchase
import com.evritro.app.feature_payments.domain.usecase.GetPermittedPurchaseItems
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import jobs.LaunchedJob
import model.ErrorEvent
import model.PaymentsState
import model.ProductPrice
import resources.ResourceProvider
import app.util2.MiscUtils

class PaymentsViewModel(
  val billingRepository: PaymentsMediator,
  val getProductsUseCase: GetPermittedPurchaseItems,
  val purchaseUseCase: ConfirmPurchase,
  val getCurrentUserProfileUseCase: GetCurrentUserProfile,
  val logger: ResourceProvider,
) : BaseViewModel<PaymentsState>(initialState = PaymentsState()) {

  var navigator: LaunchedJob? = null

  init {
    // Product details are loaded once, at construction, and stored as content.
    MiscUtils.launchCoroutine(this, block = {
      val items = getProductsUseCase()
      val prices = billingRepository.getProductDetails(items)
      mutateState { it.copy(content = prices) }
    })
  }

  fun checkIfThereIsUnfinishedPurchaseFor(eventId: String) {
    MiscUtils.launchCoroutine(this, block = {
      val hasUnfinishedPurchase = checkUnfinishedPurchase(eventId)
      mutateState { it.copy(hasUnfinishedPurchase = hasUnfinishedPurchase) }
    })
  }

  fun emitPurchaseError(
    rawMessage: String?,
    errorCode: String?,
  ) = sendEvent(
    ErrorEvent(rawMessage, Exception(logger.getFormattedString(R.string.payments_error_generic_message, errorCode))),
  )

  fun emitResourceError(@StringRes resErrorMessage: Int) {
    sendEvent(ErrorEvent(null, Exception(logger.getString(resErrorMessage))))
  }

  /**
   * Dots become commas on both sides, so "4.99" matches "4,99". Returns null when no price
   * matches.
   */
  fun findProductIdByPrice(priceInUsd: String): String? {
    return state.content
      .firstOrNull { it.first.price.replace(".", ",") == priceInUsd.replace(".", ",") }
      ?.second
      ?.c
  }

  fun getProductPrice(productId: String?) = state.content
    .firstOrNull { it.second.c == productId }
    ?.second
    ?.a()
    ?.let { ProductPrice(productId, it.a) }

  fun getPriceByProductId(productId: String?): String? {
    state.content.find { it.first.productId == productId }?.let {
      return it.first.price
    }
    return null
  }

  fun handlePendingPurchases() {
    MiscUtils.launchCoroutine(this, block = {
      billingRepository.getPendingPurchases().forEach { handlePurchase(it) }
    })
  }

  /**
   * With a null purchase every derived field is null, but the user lookup and confirmation still
   * run.
   */
  suspend fun handlePurchase(purchase: Purchase?) {
    val purchaseState = purchase?.b()?.getOrNull(0)
    val productId = purchase?.a()?.c
    val orderId = purchase?.a()?.b

    // Confirmation runs in its own coroutine, so this returns before it finishes. A failed user
    // lookup is reported with the product id as the raw message.
    withCurrentUser(
      onUserAvailable = { userId ->
        MiscUtils.launchCoroutine(this, block = {
          purchaseUseCase(purchase, userId, productId, orderId, purchaseState)
        })
      },
      onError = { throwable -> sendEvent(ErrorEvent(productId, throwable)) },
    )
  }

  fun initiatePurchase(activity: FragmentActivity?, productId: String?, offerId: String?) {
    // Set before the launch, so loading shows at once; a PurchaseError later clears it.
    mutateState { it.copy(isLoading = true) }
    MiscUtils.launchCoroutine(this, block = {
      billingRepository.launchPurchaseFlow(activity, productId, offerId)
    })
  }

  /**
   * Only pending purchases with a non-null id are compared; no pending purchases gives false.
   */
  private suspend fun checkUnfinishedPurchase(productId: String): Boolean =
    billingRepository.getPendingPurchases().filter {
      it.a()?.c != null
    }.let {
      if (it.isNotEmpty()) it.any { purchase -> purchase.a()?.c == productId }
      else false
    }

  private suspend fun withCurrentUser(
    onUserAvailable: (String) -> Unit,
    onError: (Throwable) -> Unit,
  ) {
    getCurrentUserProfileUseCase().fold(
      onSuccess = { onUserAvailable.invoke(it.bio.id) },
      onFailure = { onError.invoke(it) },
    )
  }
}
