/*
 * Fetches ticket prices through paymentUseCase, and on either outcome clears the loading flag
 * before sending either the prices menu event or an error event.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.ShowError
import privateevent.ShowTicketPricesMenu

internal suspend fun CreatePrivateStreamViewModel.callTicketPricesMenu() = paymentUseCase()
    .onSuccess { ticketPrices ->
        setLoading(false)
        sendEvent(ShowTicketPricesMenu(ticketPrices))
    }
    .onFailure { exception ->
        setLoading(false)
        sendEvent(ShowError(exception))
    }
