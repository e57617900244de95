/*
 * Classifies a BillingResult by its response code into one BillingError, given the purchases that
 * came with it. Eleven codes are matched; any other code, including OK, becomes UnknownError,
 * which still carries the result.
 */
package app.billing.state

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** Maps a billing response code to the matching [BillingError]. */
@Suppress("LongMethod")
fun BillingResult.fromResponse(purchases: List<Purchase>?): BillingError {
    return when (responseCode) {
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> BillingNotSupportedError(this)
        // Disconnection, network and service-unavailable codes all become ServiceUnavailableError,
        // which drops both the result and purchases.
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> ServiceUnavailableError
        BillingClient.BillingResponseCode.NETWORK_ERROR -> ServiceUnavailableError
        BillingClient.BillingResponseCode.USER_CANCELED -> UserCancellationError(this, purchases)
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> ServiceUnavailableError
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> CommonBillingError(this)
        // Unavailable, already-owned and not-owned items all yield PurchaseQueueError, so callers
        // tell them apart only by billingResult.responseCode.
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> PurchaseQueueError(this, purchases)
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> ConfigError(this, purchases)
        BillingClient.BillingResponseCode.ERROR -> InternalBillingError
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> PurchaseQueueError(this, purchases)
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> PurchaseQueueError(this, purchases)
        else -> UnknownError(this)
    }
}
