package app.comment.ui

import app.profile.state.RegistrationEvent

/**
 * One-off events of the comments screen.
 */
sealed interface CommentsEvent : RegistrationEvent {

    /** A comment or reply was sent: the input is cleared. */
    data object CommentSubmitted : CommentsEvent
}
