/*
 * Immutable UI state for the publish-photo screen. It carries event and photographer details, text
 * fields, the permitted and selected category lists, and flags for loading, event search, the
 * button and NSFW.
 */
package publish

import app.profile.state.UiState

data class PublishPhotoState(
    val eventAvatar: String?,
    val eventTitle: String?,
    val eventSubTitle: String?,
    val photographerName: String,
    val photographerAvatar: String?,
    val location: String?,
    val description: String?,
    val hashtags: String?,
    val permittedCategories: List<String>,
    val selectedCategories: List<String>,
    val isLoading: Boolean,
    val isEventSearchEnabled: Boolean,
    val isButtonEnabled: Boolean,
    val nsfwMustBeEnabled: Boolean
) : UiState {
    companion object {
        /**
         * Three category names kept in the companion, so they are outside each instance's equality
         * and copy.
         */
        val DEFAULT_CATEGORIES = listOf("BEAUTY", "BIKINI", "BOUDOIR")
    }
}
