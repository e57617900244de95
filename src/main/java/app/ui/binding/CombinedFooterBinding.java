package app.ui.binding;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a header binding with a SettingsRowBinding, both stored as given.
 */
public final class CombinedFooterBinding implements ViewBinding {
    public final ItemHeaderBinding header;
    public final SettingsRowBinding actions;

    public CombinedFooterBinding(
        ItemHeaderBinding header,
        SettingsRowBinding actions) {
        this.header = header;
        this.actions = actions;
    }
}
