package com.evritro.app.feature_promoters.presenter

import com.evritro.app.common.models.domain.EventPromoters

/**
 * The promoters screen: the stream's title and its promoters, once read from the arguments.
 */
data class PromotersState(
    val isReady: Boolean,
    val title: String,
    val promoters: EventPromoters?,
)
