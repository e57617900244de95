/*
 * Turns billing purchase events into PaymentsViewModel state and messages as a Flow collector. A
 * start event switches loading on, and an update hands the first purchase to the view model. An
 * error switches loading off, then maps the error type to a string resource, a Sentry report, a
 * coded purchase error, or nothing. Other event types are ignored.
 */
package com.evritro.app.feature_payments.presenter.payment

import com.evritro.app.R
import kotlinx.coroutines.flow.FlowCollector
import io.sentry.Sentry
import app.billing.state.BillingNotSupportedError
import app.billing.state.BillingSuccess
import app.billing.state.CommonBillingError
import app.billing.state.CommonError
import app.billing.state.ConfigError
import app.billing.state.ItemUnavailableError
import app.billing.state.PurchaseError
import app.billing.state.PurchaseEvent
import app.billing.state.PurchaseQueueError
import app.billing.state.PurchaseUpdate
import app.billing.state.StartPurchase
import app.billing.state.UnknownError
import app.billing.state.UserCancellationError

class PaymentEventCollector(
  val viewModel: PaymentsViewModel,
) : FlowCollector<PurchaseEvent> {

  override suspend fun emit(value: PurchaseEvent) {
    when (value) {
      is StartPurchase -> viewModel.mutateState { it.copy(loading = true) }

      is PurchaseUpdate -> viewModel.handlePurchase(value.purchases?.getOrNull(0))

      is PurchaseError -> {
        // Runs before the error dispatch, so every error, including user cancellation, ends the
        // loading state.
        viewModel.mutateState { it.copy(loading = false) }
        when (val error = value.error) {
          is BillingNotSupportedError, is CommonBillingError ->
            viewModel.emitResourceError(R.string.payments_error_billing_not_supported)

          BillingSuccess -> viewModel.emitResourceError(R.string.payments_message_payment_success)
          ItemUnavailableError -> viewModel.emitResourceError(R.string.payments_error_item_unavailable)

          is PurchaseQueueError -> {
            // Only reports to Sentry; no message reaches the user here. If purchases is null, the
            // template writes the text "null" after the newline.
            Sentry.captureMessage(
              "${error.billingResult.debugMessage}\n${error.purchases?.joinToString {
                " ${it.accountIdentifiers?.obfuscatedProfileId}, ${it.accountIdentifiers?.obfuscatedAccountId}"
              }}",
            )
          }

          is UserCancellationError -> { /* no-op */ }

          is ConfigError -> {
            Sentry.captureMessage(
              "${error.billingResult.debugMessage}\n${error.purchases?.joinToString {
                " ${it.accountIdentifiers?.obfuscatedProfileId}, ${it.accountIdentifiers?.obfuscatedAccountId}"
              }}",
            )

            // Each reported branch passes its own error code and no raw message.
            viewModel.emitPurchaseError(rawMessage = null, errorCode = "ped_01")
          }

          is UnknownError -> {
            Sentry.captureMessage(error.billingResult.debugMessage)
            viewModel.emitPurchaseError(rawMessage = null, errorCode = "ped_02")
          }

          is CommonError -> {
            // The fallback text covers a throwable whose message is null.
            Sentry.captureMessage(
              error.throwable.message ?: "Unknown common billing error (should not be happen)",
            )
            viewModel.emitPurchaseError(rawMessage = null, errorCode = "ped_03")
          }
        }
      }

      else -> Unit
    }
  }
}
