/*
 * View model that takes its initial notification settings from saved state under the key
 * notificationSettings and wraps them in a UI state held by an AlarmIdProvider.
 */
package app.profile.settings;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.media.util.EventChannel;

import com.evritro.app.feature_profile.domain.model.NotificationsSettings;
import com.evritro.app.feature_profile.domain.usecase.UpdateNotificationSettingsUseCase;

public final class NotificationSettingsViewModel extends ViewModel {
    public final UpdateNotificationSettingsUseCase getNotificationsSettingsUseCase;
    public final provider.AlarmIdProvider settingsState;
    public final EventChannel eventChannel;

    public NotificationSettingsViewModel(SavedStateHandle savedStateHandle, UpdateNotificationSettingsUseCase useCase) {
        // SavedStateHandle.get returns null when the key is absent, so the initial state may carry
        // null settings.
        NotificationsSettings settings = (NotificationsSettings) savedStateHandle.get("notificationSettings");
        this.getNotificationsSettingsUseCase = useCase;
        this.settingsState = new provider.AlarmIdProvider(new NotificationSettingsUiState(false, settings));
        this.eventChannel = new EventChannel(12);
    }
}
