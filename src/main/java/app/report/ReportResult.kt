package app.report

import app.profile.state.RegistrationEvent

/**
 * The outcome of sending a report, told once to the report screen.
 */
sealed interface ReportResult : RegistrationEvent
