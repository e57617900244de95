/*
 * StreamEvent2 carrying only an event id, with value equality on that id.
 */
package app.events.presenter

data class SignModelRelease(val eventId: String) : StreamEvent2
