/*
 * Groups an event's promoters into an optional owner and the remaining promoters, parcelable
 * together.
 */
package com.evritro.app.common.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventPromoters(
    val owner: EventPromoter?,
    val otherPromoters: List<EventPromoter>,
) : Parcelable
