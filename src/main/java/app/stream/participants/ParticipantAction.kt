package app.stream.participants

/** What a tap in the event's participants view asks the screen to do. */
interface ParticipantAction : com.evritro.app.feature_stream_events.presenter.paticipants.EventParticipantsView.Callback
