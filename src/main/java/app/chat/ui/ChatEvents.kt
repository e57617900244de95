package app.chat.ui

sealed interface ChatEvents

/** The message was sent: the input is cleared. */
object ClearInputEvent : ChatEvents

data class ErrorEvent(val message: String) : ChatEvents
