package eventdetails

import app.eventdetails.nav.EventAction

/** No button. */
object NoAction : EventAction {
    override fun toString(): String = "NoAction"
}

/** The event is over. */
object FinishedAction : EventAction {
    override fun toString(): String = "Finished"
}

/** The event has not started yet. */
object NotRunningAction : EventAction {
    override fun toString(): String = "NotRunning"
}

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

typealias UiState = app.profile.state.RegistrationEvent
