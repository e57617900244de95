/*
 * Builds the promoters state from the eventTitle and promoters arguments, defaulting to an empty
 * title and no promoters; the initial state with false is replaced in init with true.
 */
package com.evritro.app.feature_promoters.presenter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evritro.app.common.models.domain.EventPromoters
import store.AlarmIdProvider
import store.update

class PromotersVm(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val state = AlarmIdProvider(PromotersState(false, "", null))

    init {
        val title: String = savedStateHandle["eventTitle"] ?: ""
        val promoters: EventPromoters =
            savedStateHandle["promoters"] ?: EventPromoters(owner = null, otherPromoters = emptyList())
        state.update { PromotersState(true, title, promoters) }
    }

}
