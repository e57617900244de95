package payments

import app.profile.state.UiState
import billing.GoogleBillingProductItem
import com.android.billingclient.api.ProductDetails

/**
 * The ticket products that may be sold, each with its Play details; error holds the message of a
 * failed load.
 */
data class PaymentsUiState(
    val purchaseItems: List<Pair<GoogleBillingProductItem, ProductDetails>> = emptyList(),
    val loading: Boolean = false,
    val error: String? = null,
) : UiState
