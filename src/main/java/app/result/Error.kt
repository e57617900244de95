package app.result

/**
 * A failed [ContactSupportEvent].
 *
 * @property [message] The message describing the error.
 */
data class Error(val message: String) : ContactSupportEvent
