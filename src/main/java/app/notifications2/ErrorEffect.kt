package app.notifications2

/**
 * Represents an error effect that contains an exception.
 *
 * @property exception The exception that caused the error effect
 */
data class ErrorEffect(
    val exception: Throwable
) : NotificationEffect {
    /**
     * Prints the label Error instead of the class name ErrorEffect.
     */
    override fun toString(): String = "Error(exception=$exception)"
}
