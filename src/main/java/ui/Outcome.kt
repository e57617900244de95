package ui

/**
 * Result of a step of the broadcast flow: Loading, SuccessResult or ErrorResult.
 */
sealed class Outcome<out T> {
    companion object {
        fun SuccessResult(data: Any?): Outcome<Nothing> = ui.SuccessResult(data)

        fun ErrorResult(code: Int, message: String): Outcome<Nothing> = ui.ErrorResult(code, message)

        fun Loading(): Outcome<Nothing> = ui.Loading()
    }
}
