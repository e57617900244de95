/*
 * Data-class StreamEvent2 wrapping one event id; two instances with equal ids are equal.
 */
package app.events.presenter

data class NavigateToEventLobby(val eventId: String) : StreamEvent2
