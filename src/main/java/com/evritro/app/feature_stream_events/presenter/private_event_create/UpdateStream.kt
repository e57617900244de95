/*
 * Validates the current draft and, if it passes, updates the existing event; on success streamId
 * is cleared and the event is passed to onEditEvent, while failures send an error event.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.ShowError
import com.evritro.app.common.utils.flatMapResult

internal suspend fun CreatePrivateStreamViewModel.updateStream(streamId: String) = promoterUseCase.validate(
    draft = buildEventDraft(),
    hasBillingDetails = getState().hasBillingDetails
)
    .flatMapResult { eventUseCase(streamId, it, null) }
    .onSuccess { event ->
        this.streamId = null
        setLoading(false)
        onEditEvent(event)
    }
    .onFailure { exception ->
        setLoading(false)
        sendEvent(ShowError(exception))
    }
