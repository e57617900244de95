package errors

import ui.ErrorResult
import ui.Outcome

object ErrorFactory {
    /**
     * Any failure becomes the generic code 1001 error with the throwable's message.
     */
    @JvmStatic
    fun fromThrowable(throwable: Throwable): Outcome<Nothing> =
        ErrorResult(1001, "Unknown failure: ${throwable.message}")
}
