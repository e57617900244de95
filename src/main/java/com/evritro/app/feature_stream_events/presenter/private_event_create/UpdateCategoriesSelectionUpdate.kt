/*
 * Toggles a category in the selection: a present one is removed, an absent one is appended at the
 * end. For example, [a, b] with b gives [a]; with c it gives [a, b, c].
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import privateevent.CreatePrivateStreamState

internal fun updateCategoriesSelectionUpdate(category: String): StateUpdate<CreatePrivateStreamState> = { 
    val newSelectedCategories = when(category) {
        in selectedCategories -> buildList { addAll(selectedCategories.filter { it != category }) }
        else -> buildList {
            addAll(selectedCategories)
            add(category)
        }
    }

    copy(selectedCategories = newSelectedCategories)
}
