/*
 * Declares the editor's error event, holding a possibly null throwable, and its saved signal, and
 * aliases the editor state here.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import app.profile.state.RegistrationEvent

/**
 * One-off events of the scheduled stream editor.
 */
sealed interface UpdateScheduledStreamEvent : RegistrationEvent {

    data class ErrorState(val throwable: Throwable?) : UpdateScheduledStreamEvent

    object ScheduledStreamSaved : UpdateScheduledStreamEvent
}

typealias UpdateScheduledStreamState = app.events.ui.UpdateScheduledStreamState
