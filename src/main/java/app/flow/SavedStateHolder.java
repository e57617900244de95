/*
 * Holds a single SavedStateHandle, set in the constructor and never reassigned.
 */
package app.flow;

import androidx.lifecycle.SavedStateHandle;

public final class SavedStateHolder {

    public final SavedStateHandle savedState;

    public SavedStateHolder(final SavedStateHandle savedState) {
        this.savedState = savedState;
    }

}
