package streamcreation

/**
 * The host of the event creation screens: shows their progress.
 */
interface LoadInProgressCallback {
    fun loadInProgressCallback(isLoading: Boolean?, isDone: Boolean?)
}
