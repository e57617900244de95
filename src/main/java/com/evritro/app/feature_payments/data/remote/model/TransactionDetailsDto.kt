/*
 * Groups a stream id, a product id and a payment token as one value.
 */
package com.evritro.app.feature_payments.data.remote.model

import androidx.annotation.Keep

@Keep
data class TransactionDetailsDto(
    val streamId: String,
    val productId: String,
    val paymentToken: String,
)
