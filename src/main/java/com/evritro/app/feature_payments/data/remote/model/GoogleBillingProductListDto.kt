/*
 * Wraps a list in which each productIds entry is a full item, not a bare id.
 */
package com.evritro.app.feature_payments.data.remote.model

import androidx.annotation.Keep

@Keep
data class GoogleBillingProductListDto(
    val productIds: List<GoogleBillingProductItemDto>
)
