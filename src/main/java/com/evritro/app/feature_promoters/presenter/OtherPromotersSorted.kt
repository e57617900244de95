/*
 * Returns 1 when the first promoter is a Photographer, -1 when only the second is, and 0
 * otherwise; with a stable sort, the other promoters keep their order.
 */
package com.evritro.app.feature_promoters.presenter

import com.evritro.app.common.models.domain.EventPromoter

// Orders photographers after the other promoters
internal object OtherPromotersSorted : (EventPromoter, EventPromoter) -> Int {
    override fun invoke(fst: EventPromoter, snd: EventPromoter): Int {
        return when {
            fst is EventPromoter.Photographer -> 1
            snd is EventPromoter.Photographer -> -1
            else -> 0
        }
    }
}
