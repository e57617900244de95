package tasks

/**
 * Receives the result of a task that ended well.
 */
fun interface SuccessListener {
    fun onSuccess(result: Any?)
}
