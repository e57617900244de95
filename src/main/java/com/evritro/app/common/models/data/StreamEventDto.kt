/*
 * Carries one stream event as plain data, with its promoters nested as StreamPromoterDto records
 * and its type and status taken from domain enums.
 */
package com.evritro.app.common.models.data

import androidx.annotation.Keep

import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.StreamEventType

/**
 * Keep guards the class from shrinking and renaming; only the fields with a null default may be
 * left out when constructing.
 */
@Keep
data class StreamEventDto(
    val id: String,
    val type: StreamEventType,
    val status: StreamEvent.StreamStatus?,
    val wallpaperUrl: String? = null,
    val videoStreamUrl: String?,
    val audioStreamUrl: String?,
    val category: List<String>,
    val hashTags: List<String>,
    val title: String,
    val description: String? = null,
    val location: String,
    val willStartAt: String,
    val ticketPrice: Float? = null,
    val isTicketBought: Boolean?,
    val soldTickets: Int? = null,
    val duration: Int? = null,
    val streamPromoters: List<StreamPromoterDto>
)
