package app.stream.participants

/** What a tap in the event's participants view asks the screen to do. */
interface ParticipantAction
