/*
 * Stores the content-settings use case and creates a StateHolder and an EventChannel; nothing else
 * runs in the constructor.
 */
package profile;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.media.util.EventChannel;

import com.evritro.app.feature_profile.domain.usecase.UpdateContentSettingsUseCase;

import state.StateHolder;

public final class ProfileViewModel extends ViewModel {

    public final UpdateContentSettingsUseCase useCase;
    public final StateHolder contentState;
    public final EventChannel eventQueue;

    public ProfileViewModel(SavedStateHandle handle, UpdateContentSettingsUseCase useCase) {
        this.useCase = useCase;
        // handle.b is called with key notSafeContentAllowed, and its result, cast to Boolean,
        // seeds ContentSettingsState alongside false.
        contentState = new StateHolder(new ContentSettingsState((Boolean) handle.b("notSafeContentAllowed"), false));
        eventQueue = new EventChannel(12);
    }
}
