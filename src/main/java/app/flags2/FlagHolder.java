/*
 * Immutable UI state carrying one boolean flag, set once at construction.
 */
package app.flags2;

import app.profile.state.UiState;

public final class FlagHolder implements UiState {

    public final boolean value;

    public FlagHolder(boolean value) {
        this.value = value;
    }

}
