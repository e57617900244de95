/*
 * StreamEvent2 value holding a single event id, compared and hashed by that id.
 */
package app.events.presenter

data class NavigateToEventDetails(val eventId: String) : StreamEvent2
