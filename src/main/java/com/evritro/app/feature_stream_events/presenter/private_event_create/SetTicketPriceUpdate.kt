/*
 * Update that stores the selected billing product as ticket price; null clears the selection.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.CreatePrivateStreamState
import billing.GoogleBillingProductItem

internal fun setTicketPriceUpdate(
    ticketPrice: GoogleBillingProductItem?
): StateUpdate<CreatePrivateStreamState> = {
    copy(ticketPrice = ticketPrice)
}
