package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two side-by-side panels; the constructor stores both unchecked.
 */
public final class DualPanelBinding implements ViewBinding {
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    public DualPanelBinding(
        LinearLayout leftPanel,
        LinearLayout rightPanel) {
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    // No root view is kept: the views stand directly in the layout's root, so that is their parent.
    @Override
    @NonNull
    public View getRoot() {
        return (View) leftPanel.getParent();
    }
}
