/*
 * Toggles one category in the selected list: if present it is removed, if absent it is appended at
 * the end.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import app.events.presenter.CreatePublicStreamState

class UpdateCategoriesSelectionMutator(private val category: String) :
    (CreatePublicStreamState) -> CreatePublicStreamState {

    override operator fun invoke(state: CreatePublicStreamState): CreatePublicStreamState {
        val selectedCategories = state.selectedCategories.toMutableList()

        if (selectedCategories.contains(category)) {
            // removeAll drops every copy of the category, so toggling a on the list [a, b, a]
            // gives [b].
            selectedCategories.removeAll { it == category }
        } else {
            selectedCategories.add(category)
        }

        return state.copy(selectedCategories = selectedCategories)
    }
}
