/*
 * Holds the switch state for ContentSettingsFrag and runs the save request. updateSettings marks
 * the state loading and calls the use case. It then clears loading and sends either NavigateUp or
 * ShowError through the event channel.
 */
package com.evritro.app.feature_profile.presenter.content_settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.app.common.utils.EventChannel
import app.state.StateHolder
import com.evritro.app.feature_profile.domain.usecase.UpdateContentSettingsUseCase
import kotlinx.coroutines.launch

class ContentSettingsVm(
    handle: SavedStateHandle,
    private val repository: UpdateContentSettingsUseCase,
) : ViewModel() {

    // The switch starts from the value the profile passes.
    val state = StateHolder(ContentSettingsState(checked = handle["notSafeContentAllowed"]))

    val events = EventChannel<ContentSettingsEvent>()

    fun updateSettings(notSafeContentEnabled: Boolean) {
        viewModelScope.launch {
            // Show the requested value while the switch is disabled during the request
            updateState(loading = true, checked = notSafeContentEnabled)
            repository(notSafeContentEnabled)
                .onSuccess {
                    // Passing null keeps the requested value, so after either outcome the switch
                    // shows what was requested. For example, starting from false and requesting
                    // true, a failure still leaves checked true with loading false.
                    updateState(loading = false, checked = null)
                    events.send(ContentSettingsEvent.NavigateUp)
                }
                .onFailure {
                    updateState(loading = false, checked = null)
                    // Uses a fixed text when the exception has no message.
                    events.send(
                        ContentSettingsEvent.ShowError(
                            it.message ?: "Unexpected Error (Update notifications settings)"
                        )
                    )
                }
        }
    }

    // A null argument keeps the current value of that field
    private fun updateState(loading: Boolean?, checked: Boolean?) {
        state.update {
            ContentSettingsState(
                checked = checked ?: it.checked,
                loading = loading ?: it.loading,
            )
        }
    }
}
