/*
 * One-off events of the public stream lobby: starting an event's stream, opening a profile, or
 * showing an error.
 */
package lobby

import app.profile.state.RegistrationEvent

sealed interface PublicStreamLobbyEvent : RegistrationEvent

data class StartStreamEvent(val eventId: String) : PublicStreamLobbyEvent

typealias StartStreamEvent2 = StartStreamEvent

data class NavigateToProfileEvent(val profileId: String) : PublicStreamLobbyEvent

data class ShowErrorEvent(val error: Throwable) : PublicStreamLobbyEvent

typealias StartBroadcastDirections = app.eventdetails.nav.ToBroadcastFragAction
