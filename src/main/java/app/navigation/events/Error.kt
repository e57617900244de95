/*
 * Navigation event that wraps a Throwable, so a failure is passed on as a NavigationEvent.
 */
package app.navigation.events

data class Error(val throwable: Throwable) : NavigationEvent
