package app.chat2

/** Events of the chat rooms screen. */
sealed interface ChatCreateResult
