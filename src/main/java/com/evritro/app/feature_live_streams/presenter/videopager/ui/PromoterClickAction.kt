/*
 * Turns a click on an event promoter into a GiftEvent that carries the promoter's user id, and
 * hands that event to the input dialog handler.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.ui

import com.evritro.app.common.models.domain.EventPromoter
import events.GiftEvent
import app.livestream.ui.InputDialogHandler

internal class PromoterClickAction(
    private val handler: InputDialogHandler
) : Function1<EventPromoter, Unit> {
    override fun invoke(promoter: EventPromoter) {
        handler.onEvent(
            GiftEvent(
                promoter.user.id
            )
        )
    }
}
