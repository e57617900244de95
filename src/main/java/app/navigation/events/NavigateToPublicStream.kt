/*
 * Navigation event that asks to open a public stream by its id.
 */
package app.navigation.events

data class NavigateToPublicStream(val streamId: String) : NavigationEvent
