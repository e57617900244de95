/*
 * A publish screen event carrying an error message.
 */
package publish

data class ErrorState(val message: String) : PublishPhotoScreenEvent {
    /**
     * Prints as Error rather than ErrorState.
     */
    override fun toString(): String = "Error(message=$message)"
}
