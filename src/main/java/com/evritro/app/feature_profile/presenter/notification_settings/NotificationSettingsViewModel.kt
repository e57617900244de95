/*
 * Keeps the notification settings screen's state, starting from the "notificationSettings"
 * saved-state argument or null when it is absent, and saves changes through the update use case.
 * save() marks the state as loading, waits for the use case's result, then clears loading and
 * stores the settings that were sent, whatever the outcome. Success then sends a navigate-back
 * event and failure sends a message event.
 */
package com.evritro.app.feature_profile.presenter.notification_settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.app.common.utils.EventChannel
import com.evritro.app.feature_profile.domain.model.NotificationsSettings
import com.evritro.app.feature_profile.domain.usecase.UpdateNotificationSettingsUseCase
import kotlinx.coroutines.launch
import statestore.AlarmIdProvider

class NotificationSettingsViewModel(
    savedStateHandle: SavedStateHandle,
    private val updateNotificationSettingsUseCase: UpdateNotificationSettingsUseCase,
) : ViewModel() {

    val settingsState = AlarmIdProvider(
        NotificationSettingsState(false, savedStateHandle.get<NotificationsSettings>("notificationSettings"))
    )

    val settingsEvents = EventChannel<NotificationSettingsEvent>(12)

    /**
     * Sends all eight settings; on success the screen closes, on failure the switches keep their
     * positions and the error is shown.
     */
    fun save(settings: NotificationsSettings) {
        viewModelScope.launch {
            // Loading is set before the use case runs, so the screen can show progress while the
            // call is in flight.
            settingsState.mutate { it.copy(loading = true) }
            updateNotificationSettingsUseCase(settings)
                .onSuccess {
                    settingsState.mutate { it.copy(loading = false, settings = settings) }
                    settingsEvents.send(NotificationSettingsEvent.NavigateBack)
                }
                .onFailure {
                    settingsState.mutate { state -> state.copy(loading = false, settings = settings) }
                    // A failure with no message of its own falls back to the fixed text below.
                    settingsEvents.send(
                        NotificationSettingsEvent.ShowMessage(
                            it.message ?: "Unexpected Error (Update notifications settings)"
                        )
                    )
                }
        }
    }
}
