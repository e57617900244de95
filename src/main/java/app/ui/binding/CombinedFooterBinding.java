package app.ui.binding;

/**
 * Pairs a header binding with a SettingsRowBinding, both stored as given.
 */
public final class CombinedFooterBinding implements J0.a_2 {
    public final ItemHeaderBinding header;
    public final SettingsRowBinding actions;

    public CombinedFooterBinding(
        ItemHeaderBinding header,
        SettingsRowBinding actions) {
        this.header = header;
        this.actions = actions;
    }
}
