/*
 * Navigation event that asks to open a private event's details by its id.
 */
package app.navigation.events

data class NavigateToPrivateEventDetails(val eventId: String) : NavigationEvent
