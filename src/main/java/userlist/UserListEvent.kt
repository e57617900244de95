package userlist

import app.profile.state.RegistrationEvent

/** The blacklist screen's one-off events. */
sealed interface UserListEvent : RegistrationEvent {
    /** A user was blocked or unblocked: the list is loaded again. */
    object BlockToggled : UserListEvent
}
