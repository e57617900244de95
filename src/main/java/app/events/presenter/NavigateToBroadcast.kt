/*
 * Immutable StreamEvent2 carrying one event id; as a data class, equality compares that id.
 */
package app.events.presenter

data class NavigateToBroadcast(val eventId: String) : StreamEvent2
