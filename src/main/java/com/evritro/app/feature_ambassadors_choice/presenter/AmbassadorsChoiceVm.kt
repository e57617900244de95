/*
 * Builds the screen state from the parcelable stored under the "ambassadors" key of the saved
 * state. Without that entry the list stays null, so the fragment shows nothing.
 */
package com.evritro.app.feature_ambassadors_choice.presenter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evritro.app.feature_ambassadors_choice.domain.AmbassadorsConfig
import store.AudioStreamUseCase
import store.updateState

class AmbassadorsChoiceVm(savedStateHandle: SavedStateHandle): ViewModel() {
    val state = AudioStreamUseCase(AmbassadorsChoiceState(null))
    init {
        val config = savedStateHandle.get<AmbassadorsConfig>("ambassadors") ?: AmbassadorsConfig(null)
        state.updateState {
            it.copy(list = config.list)
        }
    }
}
