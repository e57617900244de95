/*
 * Validates the current draft, creates the event only if validation succeeds, and on success
 * records its id in streamId; any failure in the chain clears loading and ends as an error event.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.ShowError
import com.evritro.app.common.utils.flatMapResult

internal suspend fun CreatePrivateStreamViewModel.createStream() = promoterUseCase.validate(
    draft = buildEventDraft(),
    hasBillingDetails = getState().hasBillingDetails
)
    .flatMapResult { eventRepository.createEvent(it) }
    .onSuccess { event ->
        streamId = event.id
        setLoading(false)
        onEditEvent(event)
    }
    .onFailure { exception ->
        setLoading(false)
        sendEvent(ShowError(exception))
    }
