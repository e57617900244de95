package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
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

    // No root view is kept: the views stand directly in the layout's root, so that is their parent.
    @Override
    @NonNull
    public View getRoot() {
        return (View) header.getRoot().getParent();
    }
}
