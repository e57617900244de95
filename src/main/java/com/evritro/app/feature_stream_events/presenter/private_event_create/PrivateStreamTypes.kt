package com.evritro.app.feature_stream_events.presenter.private_event_create

/** A change of one part of the form, written as `{ copy(...) }` on the current value. */
typealias StateUpdate<S> = S.() -> S

typealias CreatePrivateStreamState = privateevent.CreatePrivateStreamState

typealias PrivateStreamEvent = privateevent.PrivateStreamEvent

typealias ShowError = privateevent.ShowError

typealias ShowTicketPricesMenu = privateevent.ShowTicketPricesMenu

typealias ShowDurationsMenu = privateevent.ShowDurationsMenu

typealias ShowDatePicker = privateevent.ShowDatePicker

typealias ShowModelRelease = privateevent.ShowModelRelease

typealias ShowInstructions = privateevent.ShowInstructions
