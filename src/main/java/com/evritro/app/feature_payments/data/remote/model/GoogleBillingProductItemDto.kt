/*
 * Holds one billing product's id together with its price and currency.
 */
package com.evritro.app.feature_payments.data.remote.model

import androidx.annotation.Keep

@Keep
data class GoogleBillingProductItemDto(
    val productId: String,
    val price: String,
    val currency: String,
)
