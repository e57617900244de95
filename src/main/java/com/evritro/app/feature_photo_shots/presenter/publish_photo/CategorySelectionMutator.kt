package com.evritro.app.feature_photo_shots.presenter.publish_photo

import publish.PublishPhotoState

/**
 * Toggles the category and recomputes nsfwMustBeEnabled from the resulting list.
 */
class CategorySelectionMutator(private val category: String) : (PublishPhotoState) -> PublishPhotoState {

    // Toggles the category: removes it when already selected, appends it otherwise
    override fun invoke(state: PublishPhotoState): PublishPhotoState {
        val selectedCategories = state.selectedCategories
        val newCategories = if (category in selectedCategories) {
            // Filtering drops every copy of the category, so duplicates are removed together.
            buildList { addAll(selectedCategories.filter { it != category }) }
        } else {
            buildList {
                addAll(selectedCategories)
                add(category)
            }
        }
        // Example: removing the only default category from the list turns nsfwMustBeEnabled
        // false.
        return if (newCategories.any { it in PublishPhotoState.DEFAULT_CATEGORIES }) {
            state.copy(
                    selectedCategories = newCategories,
                    nsfwMustBeEnabled = true
            )
        } else {
            state.copy(
                    selectedCategories = newCategories,
                    nsfwMustBeEnabled = false
            )
        }
    }
}
