package eventdetails

import app.eventdetails.nav.EventAction

/** A disabled button with the first label. */
object DisabledActionOne : EventAction {
    override fun toString(): String = "DisabledActionOne"
}

/** A disabled button with the second label. */
object DisabledActionTwo : EventAction {
    override fun toString(): String = "DisabledActionTwo"
}

/** The buttons are hidden. */
object HideActionsAction : EventAction {
    override fun toString(): String = "HideActions"
}

/** No button: the buttons are hidden. */
typealias NoAction = HideActionsAction

/** The event is over: the disabled button reads "Event finished". */
typealias FinishedAction = DisabledActionTwo

/** The event has not started yet: the disabled button reads "Registered". */
typealias NotRunningAction = DisabledActionOne

typealias UiState = app.profile.state.RegistrationEvent
