package app.ui.binding;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a header binding with a SettingsRowBinding, both stored as given.
 */
public final class CombinedHeaderBinding implements ViewBinding {
    public final ItemHeaderBinding header;
    public final SettingsRowBinding actions;

    public CombinedHeaderBinding(
        ItemHeaderBinding header,
        SettingsRowBinding actions) {
        this.header = header;
        this.actions = actions;
    }
}
