/*
 * Pairs an ok flag with a user id, a stream id and a payment token.
 */
package com.evritro.app.feature_payments.data.remote.model

import androidx.annotation.Keep

@Keep
data class TransactionConfirmationDto(
    val ok: Boolean,
    val userId: String,
    val streamId: String,
    val paymentToken: String,
)
